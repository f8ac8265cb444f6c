/*
 * Sends a getHomePageType SOAP call with the current account and app token when constructed.
 * handleResult parses the reply into SystemInfo types with HomePageTypeParser. On success it
 * caches the raw reply under "AppCenterTopTypeConn" and then gives the list to the listener.
 * Unlike the group requests, an empty type list still counts as success.
 */
package com.belsario.business.mh.appcenter.callback.request;

import android.content.Context;

import com.belsario.business.mh.appcenter.callback.HomePageTypeListener;
import com.belsario.business.mh.appcenter.parser.HomePageTypeParser;
import com.belsario.core.model.CacheManager;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用中心的服务类型；结果存入缓存 AppCenterTopTypeConn
 */
public class HomePageTypeRequest extends SoapRequest {
	private HomePageTypeListener listener;
	private Context context;

	public HomePageTypeRequest(Context context, HomePageTypeListener listener, String url, String token) {
		// Context and listener are assigned before execute2, because handleResult needs both.
		this.context = context;
		this.listener = listener;
		List params = new ArrayList();
		params.add(new NameValuePair("username", UserInfoData.getInstance().getAccount()));
		params.add(new NameValuePair("apptoken", token));
		execute2("http://service.login.newmobile.com/", "getHomePageType", url, params);
	}

	@Override
	public void handleResult(String response, boolean failed) {
		if (failed || response == null) {
			listener.onMessage5(ErrorHandler.getErrorMessage(response, failed));
			return;
		}
		try {
			List types = HomePageTypeParser.parseHomePageTypes(response);
			// Caching comes after parsing, so a reply that throws during parsing is never stored.
			CacheManager.getInstance(context).putCache("AppCenterTopTypeConn", response);
			listener.onTypeListLoaded(types);
		} catch (Exception e) {
			ErrorHandler.handleException(e, this);
			listener.onMessage5(ErrorHandler.getErrorMessage(response, true));
		}
	}
}
