/*
 * Sends a getTicket SOAP call with the user and password, and turns the reply into a
 * TicketCallback call. The parsed user goes to onTicketObject when the reply has no error message;
 * otherwise a message goes to onTicketString.
 */
package com.belsario.business.mh.login.request;

import android.content.Context;

import com.belsario.LoginResponseParser;
import com.belsario.business.mh.login.callback.TicketCallback;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动门户票据请求：门户帐号验证通过后返回用户信息
 */
public class GetTicketTask extends SoapRequest {

	private TicketCallback callback;

	public GetTicketTask(Context context, String userName, String password, TicketCallback callback, String url) {
		this.callback = callback;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("user", userName));
		params.add(new NameValuePair("password", password));
		execute2("http://service.mh.com/", "getTicket", url, params);
	}

	@Override
	public void handleResult(String result, boolean isError) {
		// Transport errors and empty replies are reported with ErrorHandler's message instead of
		// being parsed.
		if (isError || result == null) {
			callback.onTicketString(ErrorHandler.getErrorMessage(result, isError));
			return;
		}
		try {
			String message = LoginResponseParser.getErrorMessage(result);
			// The user is parsed only when the reply has no error message. If parseUserInfo
			// returns something other than a UserInfoData, onTicketString receives that null
			// message.
			Object user = message == null ? LoginResponseParser.parseUserInfo(result) : null;
			if (user instanceof UserInfoData) {
				callback.onTicketObject(user);
			} else {
				callback.onTicketString(message);
			}
		} catch (Exception e) {
			// Parsing exceptions go to handleException and are still answered with a failure
			// message.
			ErrorHandler.handleException(e, this);
			callback.onTicketString(ErrorHandler.getErrorMessage(result, true));
		}
	}
}
