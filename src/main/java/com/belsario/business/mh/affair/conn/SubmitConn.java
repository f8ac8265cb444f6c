/*
 * Sends the doSubmitBefore request for one item and reports either the possible next steps or a
 * message to a SubmitCallback. handleResult decides by substring. A reply containing the next-step
 * marker is parsed by NextStepParser into AffairFlow entries for showSteps. Any other reply is
 * parsed by SubmitResultParser as code/message, and its message goes to showMessage.
 */
package com.belsario.business.mh.affair.conn;

import android.content.Context;

import com.belsario.business.mh.affair.callback.SubmitCallback;
import com.belsario.business.mh.affair.parser.NextStepParser;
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
* <p>Title: 提交事务</p>
 */
public class SubmitConn extends SoapRequest {
	private SubmitCallback listener;

	public SubmitConn(Context context,String id,SubmitCallback callback,
			String c,String appActionKey) {
		super();
		listener =callback;
		List params = new ArrayList();
		try {
			params.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), appActionKey)));
			params.add(new NameValuePair("id", CryptUtil.encrypt(id, appActionKey)));
			params.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), appActionKey)));
			params.add(new NameValuePair("apptoken",appActionKey));
			
			// The logging sits inside the try block, so it is skipped if encrypting any parameter
			// throws.
			Logger.log("BeforeSubmitAffairConn", "yhm = " + UserInfoData.getInstance().getAccount());
			Logger.log("BeforeSubmitAffairConn", "id = " + id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		executeWithContext("http://service.oa.com/", 
				"doSubmitBefore", c, 
				params, context);
	}

	@Override
	public void handleResult(String result, boolean isError) {
		Logger.log("SubmitAffairConn response", result);
		if (!isError && result != null) {
			try {
				// The marker is matched as exact text, so the info, lx and nextid tags must be
				// adjacent with no whitespace between them. A reply starting <info> <lx><nextid>
				// would fall through to SubmitResultParser.
				if (result.contains("<info><lx><nextid>")) {
					//表示是包含下一步信息的，可以提交，走步骤显示
					listener.showSteps(NextStepParser.parse(result));				
				} else {
					//不包含下一步的信息，为某种错误
					ApiResult resultInfo =SubmitResultParser.parse(result);
					listener.showMessage(resultInfo.getMessage());
				}

			} catch (DocumentException e) {
				// Parse failures go to ErrorHandler and the listener gets a showMessage call in
				// that case.
				ErrorHandler.handle(e, this);
				listener.showMessage(ErrorHandler.getErrorMessage(result, false));
			} catch (Exception e) {
				ErrorHandler.handle(e, this);
				listener.showMessage(ErrorHandler.getErrorMessage(result, false));
			}
		} else {
			// Transport errors and null bodies also end in showMessage, the same method used for
			// server messages.
			listener.showMessage(ErrorHandler.errorMessage(result,
					isError));
		}		
	}
}
