/*
 * Loads one affair's detail through the getTableInfo SOAP operation, sending the affair id and a
 * table name, and passes the parsed AffairDetail to a TaskInfoCallback. The response is told apart
 * by whether it contains a <code> tag. Without one, TaskParser builds the detail. With one,
 * CodeMessageParser pulls out the message for onMessage. Parse failures report a fixed text to the
 * callback and then go to ErrorHandler.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.callback.request;

import android.content.Context;

import com.belsario.alreadyaffairs.business.alreadyaffairs.callback.TaskInfoCallback;
import com.belsario.alreadyaffairs.business.alreadyaffairs.parser.CodeMessageParser;
import com.belsario.alreadyaffairs.business.alreadyaffairs.parser.TaskParser;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.ApiResult;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class TableInfoConn extends SoapRequest {
	private TaskInfoCallback callback;
	
	public TableInfoConn(Context context,String affairId,String tablename,TaskInfoCallback callback,String requestUrl,String apptoken) {
		this.callback = callback;
		List params = new ArrayList();
		try {
			params.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), apptoken)));//账号
			params.add(new NameValuePair("id",CryptUtil.encrypt(affairId, apptoken)));
			// The table name is encrypted with the same apptoken key as the id and the account.
			params.add(new NameValuePair("tablename", CryptUtil.encrypt(tablename, apptoken)));
			params.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), apptoken)));
			params.add(new NameValuePair("apptoken", apptoken));
		} catch (Exception e) {
			// An encryption failure is printed only, and the request still goes out.
			e.printStackTrace();
		}
		executeWithContext("http://service.oa.com/", "getTableInfo", requestUrl,
				params, context);
	}

	@Override
	public void handleResult(String result, boolean error) {
		Logger.log("GetAffairInfoConn", "response = " + result);
		if (error || result == null) {
			callback.onMessage(ErrorHandler.getErrorMessage(result,error));
		}else{
			try{
				// A detail body that contains <code> anywhere in its text would take the message
				// branch instead.
				if(!result.contains("<code>")){
					callback.onTaskInfo(TaskParser.parseTask(result));
				}else {
					ApiResult codeBean = CodeMessageParser.parseCodeMessage(result);
					callback.onMessage(codeBean.getMessage());
				}
			}catch (DocumentException e) {
				// The callback is told before the handler runs, the reverse of the order the other
				// requests use.
				callback.onMessage("数据解析出错");
				ErrorHandler.handleException(e, this);
			}catch (Exception e) {
				// Any other exception, such as a missing field element or a non-numeric xh, gives
				// the same text.
				callback.onMessage("数据解析出错");
				ErrorHandler.handleException(e, this);
			}
		}
	}

}
