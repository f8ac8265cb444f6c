/*
 * Sends a getPortalItem SOAP call for the current account and app token when constructed.
 * handleResult parses the reply into AppTypeGroup objects with AppModuleParser. It caches the raw
 * reply under "PortalItemDataListConn" only when at least one group results. Exactly one listener
 * method runs per handled reply.
 */
package com.belsario.business.mh.appcenter.callback.request;

import android.content.Context;

import com.belsario.business.mh.appcenter.callback.PortalItemListener;
import com.belsario.business.mh.appcenter.parser.AppModuleParser;
import com.belsario.core.model.CacheManager;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的门户的应用分组；结果存入缓存 PortalItemDataListConn
 */
public class PortalItemRequest extends SoapRequest {
	private PortalItemListener listener;
	private Context context;

	public PortalItemRequest(Context context, PortalItemListener listener, String url, String token) {
		// Set before execute2 because handleResult writes to the cache through this context.
		this.context = context;
		this.listener = listener;
		List params = new ArrayList();
		params.add(new NameValuePair("username", UserInfoData.getInstance().getAccount()));
		params.add(new NameValuePair("apptoken", token));
		execute2("http://service.login.newmobile.com/", "getPortalItem", url, params);
	}

	@Override
	public void handleResult(String response, boolean failed) {
		if (failed || response == null) {
			listener.onMessage4(ErrorHandler.getErrorMessage(response, failed));
			return;
		}
		ArrayList groups = AppModuleParser.parseModules(response);
		if (groups == null || groups.size() == 0) {
			// Bad XML (null) or zero groups is reported as a failure with the flag true.
			listener.onMessage4(ErrorHandler.getErrorMessage(response, true));
		} else {
			// The cache is written before onItemsLoaded3, so a listener that reads the cache sees
			// this reply.
			CacheManager.getInstance(context).putCache("PortalItemDataListConn", response);
			listener.onItemsLoaded3(groups);
		}
	}
}
