/*
 * Sends the doSubmitBefore SOAP operation for one id and reports either the list of next steps or
 * an error to a SubmitBeforeCallback. The constructor encrypts the account, id and sign with the
 * app token, logs the plain account and id, and starts the call. handleResult looks for a fixed
 * tag prefix to tell step data apart from a result message, then parses accordingly. Every path
 * ends in onFlowList or onError.
 */
package com.belsario.affairs.business.affairs.conn.request;

import android.content.Context;

import com.belsario.affairs.business.affairs.conn.SubmitBeforeCallback;
import com.belsario.business.mh.affair.parser.NextStepParser;
import com.belsario.business.mh.affair.parser.ResultParser;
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

public class SubmitBeforeConn extends SoapRequest {
	
	private SubmitBeforeCallback callback;

	public SubmitBeforeConn(Context context, String id, SubmitBeforeCallback callback, String url, String appToken) {
		
		this.callback = callback;
		
		List<NameValuePair> properties = new ArrayList<NameValuePair>();	
		try {
			properties.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), appToken)));
			properties.add(new NameValuePair("id", CryptUtil.encrypt(id, appToken)));
			properties.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), appToken)));
			properties.add(new NameValuePair("apptoken", appToken));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// These logs show the values before encryption, not the values that are sent.
		Logger.log("BeforeSubmitAffairConn", "yhm = " + UserInfoData.getInstance().getAccount());
		Logger.log("BeforeSubmitAffairConn", "id = " + id);
		
		// The operation name here is doSubmitBefore, while the log tags use different names.
		executeWithContext("http://service.oa.com/", "doSubmitBefore", url, properties, context);

	}

	@Override
	public void handleResult(String response, boolean isError) {

		Logger.log("SubmitAffairConn response", response);
		
		// Transport errors and null bodies are never parsed; ErrorHandler formats their message.
		if(isError || response == null) {
			callback.onError(ErrorHandler.handleResponse(response, isError));
		} else {
			try {
				// The three tags must appear adjacent and in this order. "<info><lx><nextid>"
				// matches, but "<info>\n<lx><nextid>", with whitespace in between, does not, and
				// so it is read by ResultParser as an error reply.
				if(response.contains("<info><lx><nextid>")) {
					callback.onFlowList(NextStepParser.parse(response));
				} else {
					ApiResult result = ResultParser.parse(response);
					// A reply without step data is taken to be a result, and only its message is
					// forwarded.
					callback.onError(result.getMessage());
				}
			} catch (DocumentException e) {
				// Parse failures go to ErrorHandler and then to the callback's onError.
				ErrorHandler.handleException(e, this);
				callback.onError(ErrorHandler.getErrorMessage(response, false));
			} catch (Exception e) {
				// Other exceptions follow the same path as parse failures.
				ErrorHandler.handleException(e, this);
				callback.onError(ErrorHandler.getErrorMessage(response, false));
			}
		}
		
	}
	
	
}
