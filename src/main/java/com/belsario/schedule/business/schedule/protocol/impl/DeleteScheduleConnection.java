/*
 * Sends a deleteSchedule SOAP request at construction. It passes the account, the given schedule
 * ids joined by StringUtil.join into one id parameter, and the sign value. handleResult reports
 * onDeleteSuccess when ResultParser's ApiResult signals success, and otherwise onDeleteError with
 * the server's message. Timeouts, null replies and exceptions also end in onDeleteError, using
 * ErrorHandler's description.
 */
package com.belsario.schedule.business.schedule.protocol.impl;

import android.content.Context;

import com.belsario.core.model.ApiResult;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.StringUtil;
import com.belsario.schedule.business.schedule.parser.ResultParser;
import com.belsario.schedule.business.schedule.protocol.DeleteScheduleCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class DeleteScheduleConnection extends SoapRequest {
	

	private DeleteScheduleCallback callback;
	
	public DeleteScheduleConnection(Context context, String[] scheduleIds, DeleteScheduleCallback callback, String endpointUrl) {
		// Set before the request is sent, because handleResult reads this field once the reply
		// arrives.
		this.callback = callback;
		
		List params = new ArrayList();
		final String NAMESPACE = "http://service.oa.com/";
		final String method = "deleteSchedule";
		params.add(new NameValuePair("yhm", UserInfoData.initInstance(context).getAccount()));
		params.add(new NameValuePair("id", StringUtil.join(scheduleIds)));
		params.add(new NameValuePair("sign", UserInfoData.initInstance(context).getSign()));
		execute2(NAMESPACE, method, endpointUrl, params);
		
	}


	@Override
	public void handleResult(String response, boolean timeout) {
		if (timeout || response == null) {
			callback.onDeleteError(ErrorHandler.describe(response, timeout));
		} else {
			try {
				ApiResult message = ResultParser.parse(response);
				if (message.isSuccess()) {
					callback.onDeleteSuccess();
				} else{
					callback.onDeleteError(message.getMessage());
				}
				
			} catch (DocumentException e) {
				// Parse errors go to ErrorHandler and are also reported through onDeleteError.
				ErrorHandler.handle(e, this);
				callback.onDeleteError(ErrorHandler.describe(response, timeout));
			} catch (Exception e) {
				// This catch also receives exceptions thrown from the callback methods inside the
				// try block, and reports them through onDeleteError.
				ErrorHandler.handle(e, this);
				callback.onDeleteError(ErrorHandler.describe(response, timeout));
			} 
		}
	}
	
	
}
