/*
 * Sends the getdoBackFlow SOAP operation for one id together with a comment, and passes the
 * outcome to a DoBackFlowCallback. The constructor encrypts every value except the app token with
 * that token and starts the call. handleResult parses the reply with BackFlowResultParser. Whether
 * it then calls onBackFlowSuccess or onBackFlowResult depends only on the parsed result's
 * isSuccess.
 */
package com.belsario.affairs.business.affairs.conn.request;

import android.content.Context;

import com.belsario.affairs.business.affairs.conn.DoBackFlowCallback;
import com.belsario.business.mh.affair.parser.BackFlowResultParser;
import com.belsario.core.model.ApiResult;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * @Description: 回退
 */
public class DoBackFlowConn extends SoapRequest {

	/**
	 * Set in the constructor before the request starts, and used only by handleResult.
	 */
	private DoBackFlowCallback callback;
	
	public DoBackFlowConn(Context context, String id, String comment, DoBackFlowCallback callback, String url, String appToken) {
		
		this.callback = callback;
		
		List<NameValuePair> properties = new ArrayList<NameValuePair>();	
		// Pairs go in the order yhm, id, comment, sign, apptoken. The comment is encrypted in the
		// same way as the identifiers.
		try {
			properties.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), appToken)));
			properties.add(new NameValuePair("id", CryptUtil.encrypt(id, appToken)));
			properties.add(new NameValuePair("comment", CryptUtil.encrypt(comment, appToken)));
			properties.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), appToken)));
			properties.add(new NameValuePair("apptoken", appToken));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		executeWithContext("http://service.oa.com/", "getdoBackFlow", url, properties, context);

	}

	@Override
	public void handleResult(String response, boolean isError) {

		Logger.log("GetDoBackFlowConn response", response);
		
		// onBackFlowResult receives both transport errors formatted by ErrorHandler and rejection
		// messages from the server.
		if(isError || response == null) {
			callback.onBackFlowResult(ErrorHandler.handleResponse(response, isError));
		} else {
			try {
				ApiResult result = BackFlowResultParser.parse(response);
				// Success is decided by isSuccess on the parsed result, not by comparing a code
				// string here.
				if(result.isSuccess()) {
					callback.onBackFlowSuccess();
				} else {
					callback.onBackFlowResult(result.getMessage());
				}
			} catch (DocumentException e) {
				// Parse errors and any other exceptions are both passed to ErrorHandler, with this
				// request as context.
				ErrorHandler.handleException(e, this);
			} catch (Exception e) {
				ErrorHandler.handleException(e, this);
			}
		}
	}
}
