package com.belsario.business.mh.affair.conn;

import android.content.Context;

import com.belsario.business.mh.affair.callback.TodoListCallback;
import com.belsario.business.mh.affair.model.AffairPage;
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
* <p>Title:获取待办列表 </p>
 */
public class TodoListConn extends SoapRequest{
	private TodoListCallback listener;

	public TodoListConn(Context context,int start,int size, TodoListCallback callback,String c,String appActionKey) {
		listener = callback;
		List params = new ArrayList();
		try {
			params.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), appActionKey)));
			// start and size become decimal strings before encryption, and the StringBuilder wrap
			// yields the same text as String.valueOf alone. For example, start 20 and size 10 are
			// sent as the encrypted texts "20" and "10".
			params.add(new NameValuePair("start", CryptUtil.encrypt(new StringBuilder(String.valueOf(start)).toString(), appActionKey)));
			params.add(new NameValuePair("size", CryptUtil.encrypt(new StringBuilder(String.valueOf(size)).toString(), appActionKey)));
			params.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), appActionKey)));
			params.add(new NameValuePair("apptoken",appActionKey));

		} catch (Exception e) {
			e.printStackTrace();
		}
		executeWithContext("http://service.oa.com/", 
				"getTodoTaskList", c, 
				params, context);
	}

	@Override
	public void handleResult(String result, boolean isError) {
		Logger.log("GetAffairsList", "response = "+result);
		if (!isError && result != null) {
			try {
				AffairPage page =TodoListParser.parse(result);
				//调用callback执行显示的数据
				listener.showTodoList(page);
				
			} catch (DocumentException e) {
				// A DocumentException reaches ErrorHandler; like the generic branch, a fixed
				// message is sent to showError.
				ErrorHandler.handle(e, this);
				listener.showError("数据异常!");
			}catch(Exception e){
				ErrorHandler.handle(e, this);	
				listener.showError("数据异常!");
			}
		} else {
			// When there is no body to parse, ErrorHandler.errorMessage builds the message from
			// the raw result and the isError flag.
			listener.showError(ErrorHandler.errorMessage(result,isError));
		}
		
	}
	
}
