/*
 * Sends the getDoBackBefore SOAP operation for one id and reports the answer to a
 * DoBackBeforeCallback. The constructor builds the parameters and starts the call at once.
 * handleResult later receives the raw reply and ends each of its paths in a single call to
 * onBackSuccess or onBackError.
 */
package com.belsario.affairs.business.affairs.conn.request;

import android.content.Context;

import com.belsario.affairs.business.affairs.conn.DoBackBeforeCallback;
import com.belsario.business.mh.affair.parser.NumberInfoParser;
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

public class DoBackBeforeConn extends SoapRequest {
	
	/**
	 * Receives the outcome; every branch of handleResult calls it exactly once.
	 */
	private DoBackBeforeCallback callback;

	public DoBackBeforeConn(Context context, String id, DoBackBeforeCallback callback, String url, String appToken) {
		
		// Assigned before executeWithContext runs, so handleResult never sees it unset, however
		// soon the reply arrives.
		this.callback = callback;
		
		List<NameValuePair> properties = new ArrayList<NameValuePair>();	
		// Account, id and sign are each encrypted with appToken, while the token itself is sent as
		// is and last. If an encrypt call throws, the list keeps only the pairs added before it,
		// and the request below is still sent.
		try {
			properties.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), appToken)));
			properties.add(new NameValuePair("id", CryptUtil.encrypt(id, appToken)));
			properties.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), appToken)));
			properties.add(new NameValuePair("apptoken", appToken));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Logger.log("SubmitAffairConn", "yhm = " + UserInfoData.getInstance().getAccount());
		Logger.log("SubmitAffairConn", "id = " + id);
		
		// Runs getDoBackBefore under the fixed service namespace against the caller's url; the
		// reply comes back through handleResult.
		executeWithContext("http://service.oa.com/", "getDoBackBefore", url, properties, context);

	}

	@Override
	public void handleResult(String response, boolean isError) {

		Logger.log("GetDoBackBeforeConn response", response);
		
		// A transport error or a null body is turned into a message by ErrorHandler and is never
		// parsed.
		if(isError || response == null) {
			callback.onBackError(ErrorHandler.handleResponse(response, isError));
		} else {
			try {
				ApiResult result = NumberInfoParser.parse(response);
				// Only a code of exactly "0" counts as success. Any other code, including null or
				// "00", sends the server's message to onBackError.
				if("0".equals(result.getCode())) {
					callback.onBackSuccess();
				} else {
					callback.onBackError(result.getMessage());
				}
			} catch (DocumentException e) {
				// Parse failures are passed to the callback.
				ErrorHandler.handleException(e, this);
				callback.onBackError(ErrorHandler.getErrorMessage(response, false));
			} catch (Exception e) {
				// Any other failure is handled the same way as a parse failure.
				ErrorHandler.handleException(e, this);
				callback.onBackError(ErrorHandler.getErrorMessage(response, false));
			}
		}
		
	}
	
}
