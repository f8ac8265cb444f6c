/*
 * Requests the getFlowInfo operation for a process id and hands the resulting step list, or an
 * error text, to a FlowInfoCallback. The constructor builds the encrypted parameters and starts
 * the call. handleResult looks at the raw reply text to decide whether it holds a flow list or a
 * result message, and only then picks a parser. Every path through handleResult ends in onFlowList
 * or onFlowError.
 */
package com.belsario.affairs.business.affairs.conn.request;

import android.content.Context;

import com.belsario.affairs.business.affairs.conn.FlowInfoCallback;
import com.belsario.business.mh.affair.parser.StepListParser;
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

public class FlowInfoConn extends SoapRequest {

	private FlowInfoCallback callback;
	
	public FlowInfoConn(Context context, String processId, FlowInfoCallback callback, String url, String appToken) {
		
		this.callback = callback;
		
		List<NameValuePair> properties = new ArrayList<NameValuePair>();	
		
		try {
			properties.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), appToken)));
			// The process id is sent under the key "id", the same key the other requests in this
			// package use.
			properties.add(new NameValuePair("id", CryptUtil.encrypt(processId, appToken)));
			properties.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), appToken)));
			properties.add(new NameValuePair("apptoken", appToken));
		} catch (Exception e) {
			e.printStackTrace();
		}
				
		executeWithContext("http://service.oa.com/", "getFlowInfo", url, properties, context);

	}

	@Override
	public void handleResult(String response, boolean isError) {

		Logger.log("GetAffairInfoConn", "response = " + response);
		
		// Transport errors and null bodies skip parsing, and their message is built by
		// ErrorHandler.
		if(isError || response == null) {
			callback.onFlowError(ErrorHandler.handleResponse(response, isError));
		} else {
			try {
				// The choice rests on a plain substring test. For example, "<flowinfo>" matches
				// and goes to StepListParser, but "<flowinfo id='1'>" or "<FlowInfo>" does not
				// match and is read by ResultParser as an error reply.
				if(response.contains("<flowinfo>")) {
					callback.onFlowList(StepListParser.parse(response));
				} else {
					ApiResult result = ResultParser.parse(response);
					callback.onFlowError(result.getMessage());
				}
			} catch (DocumentException e) {
				// On a parse failure the callback gets onFlowError, so a caller waiting on it gets an
				// answer.
				ErrorHandler.handleException(e, this);
				callback.onFlowError(ErrorHandler.getErrorMessage(response, false));
			} catch (Exception e) {
				// Any non-parse failure ends the same way, so the callback still gets an answer.
				ErrorHandler.handleException(e, this);
				callback.onFlowError(ErrorHandler.getErrorMessage(response, false));
			}
		}
		
	}
	
}
