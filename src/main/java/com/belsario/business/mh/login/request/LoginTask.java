/*
 * Sends a login SOAP call with userName and passWord parameters. A server error message, or
 * ErrorHandler's message, goes to onLoginError; otherwise the parsed user and the app token go to
 * onLoginSuccess.
 */
package com.belsario.business.mh.login.request;

import android.content.Context;

import com.belsario.LoginResponseParser;
import com.belsario.business.mh.login.callback.LoginCallback;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动门户登录请求
 */
public class LoginTask extends SoapRequest {

	private LoginCallback callback;

	public LoginTask(Context context, String userName, String password, LoginCallback callback, String url) {
		this.callback = callback;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("userName", userName));
		params.add(new NameValuePair("passWord", password));
		execute2("http://service.login.newmobile.com/", "login", url, params);
	}

	@Override
	public void handleResult(String result, boolean isError) {
		if (isError || result == null) {
			callback.onLoginError(ErrorHandler.getErrorMessage(result, isError));
			return;
		}
		try {
			// A non-null error message means the server refused the login, and user parsing is
			// then skipped.
			String message = LoginResponseParser.getErrorMessage(result);
			if (message != null) {
				callback.onLoginError(message);
			} else {
				Object user = LoginResponseParser.parseUserInfo(result);
				// The token comes from LoginResponseParser, read right after the user is parsed
				// from this reply, not taken from result directly.
				callback.onLoginSuccess(user, LoginResponseParser.getAppToken());
			}
		} catch (Exception e) {
			// Exceptions from parsing, or thrown by the success callback itself, end in
			// onLoginError with a generic message.
			ErrorHandler.handleException(e, this);
			callback.onLoginError(ErrorHandler.getErrorMessage(result, true));
		}
	}
}
