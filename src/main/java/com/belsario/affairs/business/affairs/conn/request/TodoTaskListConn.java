package com.belsario.affairs.business.affairs.conn.request;

import android.content.Context;

import com.belsario.affairs.business.affairs.conn.TodoTaskListCallback;
import com.belsario.business.mh.affair.parser.TodoListParser;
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
 * @Description: 获取待办列表接口请求
 * 
 */
public class TodoTaskListConn extends SoapRequest {

	/**
	 * Assigned before the request starts; every branch of handleResult calls it once.
	 */
	private TodoTaskListCallback callback;

	/**
	 * @param context
	 * @param start : 分页页
	 * @param size : 分页条数
	 * @param callback : 请求回调
	 */
	public TodoTaskListConn(Context context, int start, int size, TodoTaskListCallback callback, String url, String appToken) {
		
		this.callback = callback;
		
		List<NameValuePair> properties = new ArrayList<NameValuePair>();
		try {
			properties.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), appToken)));
			// The numbers are turned into decimal strings before encryption, so start 2 and size
			// 20 are sent as "2" and "20". No range check is done, and negative values are sent as
			// given.
			properties.add(new NameValuePair("start", CryptUtil.encrypt(String.valueOf(start), appToken)));
			properties.add(new NameValuePair("size", CryptUtil.encrypt(String.valueOf(size), appToken)));
			properties.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), appToken)));
			properties.add(new NameValuePair("apptoken", appToken));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Runs getTodoTaskList against the caller's url; the reply arrives through handleResult.
		executeWithContext("http://service.oa.com/", "getTodoTaskList", url, properties, context);
	}
	
	@Override
	public void handleResult(String response, boolean isError) {
		
		Logger.log("GetAffairsList", "response = " + response);
		
		// Transport errors and null bodies are never handed to the parser.
		if(isError || response == null) {
			callback.onError(ErrorHandler.handleResponse(response, isError));
		} else {
			
			try {
				
				callback.onTodoList(TodoListParser.parse(response));
				
			} catch (DocumentException e) {
				
				// A DocumentException, like other exceptions, goes to ErrorHandler and sends a
				// message to the callback.
				ErrorHandler.handleException(e, this);
				callback.onError("数据异常!");
			} catch (Exception e) {
				
				// Any other exception is logged through ErrorHandler and sends the same fixed
				// message to onError.
				ErrorHandler.handleException(e, this);
				callback.onError("数据异常!");
			}
		}
	}

}
