/*
 * Sends a getCommonOtherFunction SOAP call with the current account and app token when
 * constructed. handleResult parses the reply into AppTypeGroup objects and calls exactly one
 * listener method. The result is not cached.
 */
package com.belsario.business.mh.appcenter.callback.request;

import android.content.Context;

import com.belsario.business.mh.appcenter.callback.CommonOtherFunctionListener;
import com.belsario.business.mh.appcenter.parser.AppModuleParser;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户已订阅的应用（最后一组为用户的订阅）
 */
public class CommonOtherFunctionRequest extends SoapRequest {
	private CommonOtherFunctionListener listener;

	public CommonOtherFunctionRequest(Context context, CommonOtherFunctionListener listener, String url, String token) {
		this.listener = listener;
		List params = new ArrayList();
		// The account is taken from UserInfoData when the request is built.
		params.add(new NameValuePair("username", UserInfoData.getInstance().getAccount()));
		params.add(new NameValuePair("apptoken", token));
		execute2("http://service.login.newmobile.com/", "getCommonOtherFunction", url, params);
	}

	@Override
	public void handleResult(String response, boolean failed) {
		if (failed || response == null) {
			listener.onOtherMessage(ErrorHandler.getErrorMessage(response, failed));
			return;
		}
		ArrayList groups = AppModuleParser.parseModules(response);
		// No groups, or XML the parser rejects, goes to onOtherMessage with the failed flag true.
		if (groups == null || groups.size() == 0) {
			listener.onOtherMessage(ErrorHandler.getErrorMessage(response, true));
		} else {
			listener.onOtherItemsLoaded(groups);
		}
	}
}
