/*
 * Sends a single SOAP request named getLdcyyjbList as soon as it is constructed, and hands the
 * parsed reply to an AffairInfoCallback. The current user's account and sign are encrypted with
 * the app token before sending, while the token itself goes in plain form. The superclass later
 * calls handleResult with the response text.
 */
package com.belsario.business.mh.affair.conn;

import android.content.Context;

import com.belsario.business.mh.affair.parser.OpinionParser;
import com.belsario.business.mh.affair.callback.AffairInfoCallback;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class OperatorListConn extends SoapRequest {
	private AffairInfoCallback callback;

	public OperatorListConn(Context context, AffairInfoCallback cb,
			String serverUrl, String appToken) {
		this.callback = cb;

		String enc = "getLdcyyjbList";

		List<NameValuePair> para = new ArrayList<NameValuePair>();

		try {

			para.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData
					.getInstance().getAccount(), appToken)));

			para.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData
					.getInstance().getSign(), appToken)));
			para.add(new NameValuePair("apptoken", appToken));

		} catch (Exception e) {

			e.printStackTrace();
		}

		this.executeWithContext("http://service.oa.com/", enc, serverUrl, para,
				context);
	}

	@Override
	public void handleResult(String response, boolean error) {
		// A transport error, a null body or the server's literal error text each go to showError3
		// without any parsing.
		if (error || response == null || response.equals("执行错误")) {
			callback.showError3(ErrorHandler.getErrorMessage(response, error));
			return;
		}
		try {
			// On a parse failure the callback receives nothing, and the exception goes only to
			// ErrorHandler.
			callback.showAffairInfo(OpinionParser.parse(response));
		} catch (DocumentException e) {
			ErrorHandler.handle(e, this);
		} catch (Exception e) {
			ErrorHandler.handle(e, this);

		}
	}

}
