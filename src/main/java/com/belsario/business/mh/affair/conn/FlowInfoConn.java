/*
 * Requests the step history of one item through getFlowInfo and hands the reply to a
 * FlowInfoCallback. handleResult checks the raw text before parsing. A body containing <flowinfo>
 * is parsed by StepListParser into a step list for showSteps. Any other body is read as a
 * code/message reply by SubmitResultParser, and only its message reaches showMessage.
 */
package com.belsario.business.mh.affair.conn;

import android.content.Context;

import com.belsario.business.mh.affair.callback.FlowInfoCallback;
import com.belsario.business.mh.affair.parser.StepListParser;
import com.belsario.business.mh.affair.parser.SubmitResultParser;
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

/**
* <p>Title: 事务步骤显示连接</p>
 */
public class FlowInfoConn extends SoapRequest {
	private FlowInfoCallback listener;
	
	/**
	 * Every parameter except apptoken is encrypted with appActionKey, and the request starts
	 * before the constructor returns.
	 */
	public FlowInfoConn(Context context,String id,FlowInfoCallback callback,String c,String appActionKey) {
		listener = callback;
		List params = new ArrayList();
		try {
			params.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), appActionKey)));
			params.add(new NameValuePair("id", CryptUtil.encrypt(id, appActionKey)));
			params.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), appActionKey)));
			params.add(new NameValuePair("apptoken",appActionKey));
		} catch (Exception e) {
			e.printStackTrace();
		}
		executeWithContext("http://service.oa.com/", 
				"getFlowInfo", c, 
				params, context);		
	}

	@Override
	public void handleResult(String result, boolean isError) {
		Logger.log("GetAffairInfoConn",
				"response = " + result);
		if (!isError && result != null) {
			try {
				//根据解析的内容决定是显示步骤列表,还是显示错误信息
				if (result.contains("<flowinfo>")) {
					// The test is a plain substring match, so the body must contain <flowinfo>
					// literally. For example, a flowinfo root with two step children yields a
					// two-element list.
					listener.showSteps(StepListParser.parse(result));
				} else {
					//不包含步骤信息，显示返回的消息
					ApiResult resultInfo =SubmitResultParser.parse(result);
					listener.showMessage(resultInfo.getMessage());
				}

			} catch (DocumentException e) {
				// Parse errors reach ErrorHandler and the listener is told.
				ErrorHandler.handle(e, this);
				listener.showMessage(ErrorHandler.getErrorMessage(result, false));
			} catch (Exception e) {
				ErrorHandler.handle(e, this);
				listener.showMessage(ErrorHandler.getErrorMessage(result, false));
			}
		} else {
			// Transport errors and null bodies are also reported through showMessage. The callback
			// therefore cannot tell them apart from server messages by which method is called.
			listener.showMessage(ErrorHandler.errorMessage(result,
					isError));
		}		
	}

}
