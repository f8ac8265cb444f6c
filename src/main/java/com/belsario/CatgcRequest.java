/*
 * Sends the account, password and session id to the getCatgc SOAP operation at the given url, then
 * hands the reply text to the ResultListener: onResult for a non-empty reply, onError otherwise.
 */
package com.belsario;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * CATGC单点登录（身份认证类型）：用帐号密码换取认证票据 tgc
 */
public class CatgcRequest extends SoapRequest {

	private ResultListener listener;

	public CatgcRequest(Context context, ResultListener listener, String account, String password, String url, String sessionId) {
		this.listener = listener;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("account", account));
		params.add(new NameValuePair("password", password));
		params.add(new NameValuePair("sessionId", sessionId));
		// The request starts from the constructor, so listener has to be assigned before this
		// call, because handleResult reads it.
		execute2("http://service.mh.com/", "getCatgc", url, params);
	}

	@Override
	public void handleResult(String result, boolean isError) {
		// A null or empty reply counts as a failure in the same way as isError.
		if (isError || result == null || "".equals(result)) {
			listener.onError();
		} else {
			listener.onResult(result);
		}
	}
}
