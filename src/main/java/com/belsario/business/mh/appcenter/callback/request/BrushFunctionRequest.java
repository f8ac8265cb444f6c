/*
 * Sends a getFunctionByType SOAP call from the constructor, with the current account, a type code
 * and the app token. handleResult then turns the reply into AppTypeGroup objects through
 * AppModuleParser. Exactly one listener method runs per handled reply. A reply is cached only when
 * it parses into at least one group, under a key that ends with the type code.
 */
package com.belsario.business.mh.appcenter.callback.request;

import android.content.Context;

import com.belsario.business.mh.appcenter.callback.BrushFunctionListener;
import com.belsario.business.mh.appcenter.parser.AppModuleParser;
import com.belsario.core.model.CacheManager;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一服务类型下的应用分组；结果存入缓存 AppItemTypeDataListConn+类型编码
 */
public class BrushFunctionRequest extends SoapRequest {
	private BrushFunctionListener listener;
	private Context context;
	private String typeCode;

	public BrushFunctionRequest(Context context, BrushFunctionListener listener, String typeCode, String url, String token) {
		// All fields are set before execute2 so that handleResult has them whenever it runs.
		this.context = context;
		this.listener = listener;
		this.typeCode = typeCode;
		List params = new ArrayList();
		// The account is read from the UserInfoData singleton at construction time, not when the
		// reply arrives.
		params.add(new NameValuePair("username", UserInfoData.getInstance().getAccount()));
		params.add(new NameValuePair("typeCode", typeCode));
		params.add(new NameValuePair("apptoken", token));
		execute2("http://service.login.newmobile.com/", "getFunctionByType", url, params);
	}

	@Override
	public void handleResult(String response, boolean failed) {
		if (failed || response == null) {
			// ErrorHandler builds the text from the raw reply and the failed flag.
			listener.onMessage3(ErrorHandler.getErrorMessage(response, failed));
			return;
		}
		ArrayList groups = AppModuleParser.parseModules(response);
		// Unparseable XML (null) and a reply with no group element are both treated as failures,
		// and the flag passed is true.
		if (groups == null || groups.size() == 0) {
			listener.onMessage3(ErrorHandler.getErrorMessage(response, true));
		} else {
			// For example typeCode "5" stores the raw reply under "AppItemTypeDataListConn5",
			// before the listener is told.
			CacheManager.getInstance(context).putCache("AppItemTypeDataListConn" + typeCode, response);
			listener.onItemsLoaded2(groups);
		}
	}
}
