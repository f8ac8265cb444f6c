/*
 * Requests one page of the user's affairs and hands the parsed AffairPage to a PageCallback. The
 * type argument picks the SOAP operation: "1" calls getDoneTaskList and "2" calls
 * getSoluteTaskList. The account, start, size and sign are each encrypted with apptoken as the
 * key. Any failure while parsing is reported through onError with a fixed text.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.callback.request;

import android.content.Context;

import com.belsario.alreadyaffairs.business.alreadyaffairs.callback.PageCallback;
import com.belsario.alreadyaffairs.business.alreadyaffairs.parser.TaskPageParser;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class DoneListConn extends SoapRequest {
	private PageCallback callback;
	
	public DoneListConn(Context context,int start,int size,PageCallback callback,String requestUrl,String type,String apptoken) {
		this.callback = callback;
		List params = new ArrayList();
		try {
			params.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), apptoken)));//账号
			// The numbers are turned into text first; for example, start 20 and size 10 send the
			// encrypted strings "20" and "10".
			params.add(new NameValuePair("start",CryptUtil.encrypt(start + "", apptoken)));
			params.add(new NameValuePair("size", CryptUtil.encrypt(size + "", apptoken)));
			params.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), apptoken)));
			params.add(new NameValuePair("apptoken", apptoken));
		} catch (Exception e) {
			// A failed encryption is only printed, and the call below still runs with the
			// parameters built so far.
			e.printStackTrace();
		}
		// Any type other than "1" or "2" leaves the operation name null, and that null is passed
		// on as it is.
		String callUrl = null;
		if ("1".equals(type)) {
			callUrl = "getDoneTaskList";
		}else if ("2".equals(type)) {
			callUrl = "getSoluteTaskList";
		}
		executeWithContext("http://service.oa.com/", callUrl, requestUrl,
				params, context);
	}

	@Override
	public void handleResult(String result, boolean error) {
		Logger.log("GetAffairsList", "response = " + result);
		if (error || result == null) {
			callback.onError(ErrorHandler.getErrorMessage(result, error));
		}else{
			try{
				// A body with no task and no page elements gives a page with an empty list and no
				// sum set.
				callback.onTaskPage(TaskPageParser.parseTaskPage(result));
				}catch (DocumentException e) {
					ErrorHandler.handleException(e, this);
					callback.onError("数据异常!");
				}catch (Exception e) {
					ErrorHandler.handleException(e, this);
					callback.onError("数据异常!");
				}
			}
	}

}
