/*
 * Sends an addSchedule SOAP request from the constructor. Its parameters are the account, title,
 * date, start and end times, content, and the account's sign value. The reply reaches handleResult
 * together with a timeout flag. A timeout or null reply goes straight to onFailure. Otherwise
 * ResultParser reads the status: success leads to onSuccess, while a failing status passes the
 * server's message to onFailure. Parse and other exceptions are logged and also end in onFailure.
 */
package com.belsario.schedule.business.schedule.protocol.impl;

import android.content.Context;

import com.belsario.core.model.ApiResult;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.schedule.business.schedule.parser.ResultParser;
import com.belsario.schedule.business.schedule.protocol.AddScheduleCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class AddScheduleConnection extends SoapRequest {
	

	private AddScheduleCallback callback;
	
	public AddScheduleConnection(Context context, String title, String date, String startTime, String endTime, String content, AddScheduleCallback callback, String endpointUrl) {
		// Assigned before execute2, so that a reply delivered to handleResult already finds a
		// callback to notify.
		this.callback = callback;
		
		List params = new ArrayList();
		final String NAMESPACE = "http://service.oa.com/";
		final String method = "addSchedule";
		params.add(new NameValuePair("yhm", UserInfoData.initInstance(context).getAccount()));
		params.add(new NameValuePair("zt", title));
		params.add(new NameValuePair("date", date));
		params.add(new NameValuePair("starttime", startTime));
		params.add(new NameValuePair("endtime", endTime));
		params.add(new NameValuePair("content", content));
		params.add(new NameValuePair("sign", UserInfoData.initInstance(context).getSign()));
		execute2(NAMESPACE, method, endpointUrl, params);
		
	}


	@Override
	public void handleResult(String response, boolean timeout) {
		Logger.log("dev", "SaveScheduleConnn response=" + response);
		if (timeout || response == null) {
			// ErrorHandler.describe builds the failure text from the same response and timeout
			// values that every failure branch here passes to it.
			callback.onFailure(ErrorHandler.describe(response, timeout));
		} else {
			try {
				ApiResult message = ResultParser.parse(response);
				if (message.isSuccess()) {
					callback.onSuccess();
				} else{
					callback.onFailure(message.getMessage());
				}
				
			} catch (DocumentException e) {
				// Parse and other errors go to ErrorHandler and the log. The callback receives
				// onFailure.
				ErrorHandler.handle(e, this);
				Logger.log("dev", "SaveScheduleConnn DocumentException=" + e.getMessage());
				callback.onFailure(ErrorHandler.describe(response, timeout));
			} catch (Exception e) {
				ErrorHandler.handle(e, this);
				Logger.log("dev", "SaveScheduleConnn Exception=" + e.getMessage());
				callback.onFailure(ErrorHandler.describe(response, timeout));
			} 
		}
	}
	
	
}
