/*
 * Builds the parameters for the GetPushMsg SOAP call from the account name and page settings, and
 * sends it as soon as it is constructed.
 */
package com.belsario.message.business.message.request;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.Logger;
import com.belsario.message.business.message.callback.MessageCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求类
 */
public class PushMessageRequest extends SoapRequest {
	private int mode = 1;

	public PushMessageRequest(Context context, int request_mode,
			int pageSize, MessageCallback callback, String messageUrl, boolean modelAsync) 
	{
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	String userName = UserInfoData.initInstance(context).getAccount();
    	params.add(new NameValuePair("userName", userName));
    	params.add(new NameValuePair("pushType", "1"));
    	params.add(new NameValuePair("configurationType", "YDJWXT"));
    	// request_mode is sent as the page number and pageSize as the page size.
    	params.add(new NameValuePair("page", request_mode+""));
    	params.add(new NameValuePair("size", pageSize+""));
    	// The sign covers the user name, push type and configuration type joined by ampersands,
    	// matching the values sent above.
    	String sign = UserInfoData.getInstance().computeSign(userName + "&1&YDJWXT");
    	params.add(new NameValuePair("sign", sign));
    	
    	//请求
    	execute("http://ns.example/", "GetPushMsg", messageUrl, params);
    	Logger.log("userName", userName);
    	Logger.log("pushType", "1");
    	Logger.log("configurationType", "YDJWXT");
    	Logger.log("page", request_mode +"");
    	Logger.log("size", pageSize +"");
    	Logger.log("NAMESPASE_MESSAGE", "http://ns.example/");
    	Logger.log("FUN_MESSAGE_MESSAGELIST", "GetPushMsg");
    	Logger.log("endpoint", messageUrl);
	}
	
	@Override
	public void handleResult(String result, boolean failed)
	{
		// The response text is written to the log here and goes nowhere else in this class.
		Logger.log("MeetingListConn", "response = " + result);
	}
}
