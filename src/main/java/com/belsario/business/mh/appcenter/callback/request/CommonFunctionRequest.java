/*
 * Sends a getCommonFunction SOAP call with the current account and app token as soon as it is
 * built. The reply is parsed into AppTypeGroup objects, and exactly one listener method runs per
 * reply. Nothing is cached.
 */
package com.belsario.business.mh.appcenter.callback.request;

import android.content.Context;

import com.belsario.business.mh.appcenter.callback.CommonFunctionListener;
import com.belsario.business.mh.appcenter.parser.AppModuleParser;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部应用（按分组，最后一组为全部应用）
 */
public class CommonFunctionRequest extends SoapRequest {
	private CommonFunctionListener listener;

	public CommonFunctionRequest(Context context, CommonFunctionListener listener, String url, String token) {
		// The listener must be set before execute2, since handleResult uses it.
		this.listener = listener;
		List params = new ArrayList();
		params.add(new NameValuePair("username", UserInfoData.getInstance().getAccount()));
		params.add(new NameValuePair("apptoken", token));
		execute2("http://service.login.newmobile.com/", "getCommonFunction", url, params);
	}

	@Override
	public void handleResult(String response, boolean failed) {
		if (failed || response == null) {
			listener.onMessage(ErrorHandler.getErrorMessage(response, failed));
			return;
		}
		ArrayList groups = AppModuleParser.parseModules(response);
		// A null result (bad XML) or an empty one (no group) both count as failures, reported with
		// the flag true.
		if (groups == null || groups.size() == 0) {
			listener.onMessage(ErrorHandler.getErrorMessage(response, true));
		} else {
			listener.onItemsLoaded(groups);
		}
	}
}
