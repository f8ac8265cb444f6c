/*
 * Fetches a user's avatar address over a SOAP call and reports it to a GetAvatarListener. The
 * constructor stores the listener and sends the request at once, and handleResult later turns the
 * reply into exactly one listener call.
 */
package com.belsario.business.mh.myportal.conn;

import android.content.Context;

import com.belsario.business.mh.myportal.conn.callback.GetAvatarListener;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 取得用户头像的地址；回复即地址，用户没有头像时为空
 */
public class GetAvatarConn extends SoapRequest {
	/**
	 * Receives the outcome once handleResult runs.
	 */
	private GetAvatarListener listener;

	public GetAvatarConn(Context context, String account, GetAvatarListener listener, String url,
			String token) {
		this.listener = listener;
		// The request carries the account as username and the token as apptoken.
		List params = new ArrayList();
		params.add(new NameValuePair("username", account));
		params.add(new NameValuePair("apptoken", token));
		execute2("http://service.login.newmobile.com/", "getAvatar", url, params);
	}

	@Override
	public void handleResult(String response, boolean failed) {
		// A failed call, a null reply and a blank reply all count as errors, so a user with no
		// avatar reaches onError rather than onUrlReceived.
		if (failed || response == null || "".equals(response.trim())) {
			listener.onError(ErrorHandler.getErrorMessage(response, true));
		} else {
			listener.onUrlReceived(response.trim());
		}
	}
}
