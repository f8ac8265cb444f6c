/*
 * Sends either sendSmsCode or checkSmsCode, chosen by whether a code is given, with the phone and
 * session id. The raw reply text is passed to SmsCodeCallback without parsing.
 */
package com.belsario.business.mh.login.request;

import android.content.Context;

import com.belsario.business.mh.login.callback.SmsCodeCallback;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 密码找回：向绑定的手机发送验证码（method sendSmsCode），或校验收到的验证码（method checkSmsCode）
 */
public class SmsCodeTask extends SoapRequest {

	private SmsCodeCallback callback;

	public SmsCodeTask(Context context, String phone, SmsCodeCallback callback, String url, String sessionId) {
		// No code is passed, so this constructor always issues sendSmsCode.
		this(context, phone, null, callback, url, sessionId);
	}

	public SmsCodeTask(Context context, String phone, String code, SmsCodeCallback callback, String url, String sessionId) {
		this.callback = callback;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("phone", phone));
		// The code parameter is added only for a check, so a send carries just phone and
		// sessionId.
		if (code != null) {
			params.add(new NameValuePair("code", code));
		}
		params.add(new NameValuePair("sessionId", sessionId));
		execute2("http://service.mh.com/", code == null ? "sendSmsCode" : "checkSmsCode", url, params);
	}

	@Override
	public void handleResult(String result, boolean isError) {
		if (isError || result == null) {
			callback.onSmsError(ErrorHandler.getErrorMessage(result, isError));
		} else {
			// Any non-error reply, accepted or refused, arrives as onSmsSent, and callers compare
			// the text themselves.
			callback.onSmsSent(result);
		}
	}
}
