/*
 * Fetches the flow history of one affair with the getFlowInfo SOAP operation and passes it to a
 * TaskCallback. The response is sorted by a plain text check. A body that holds <flowinfo> is
 * parsed by StepParser into step entries for onFlowInfo. Any other body is read by
 * CodeMessageParser, and only its message goes to onMessage. Transport errors, null bodies and
 * parse failures also end in onMessage, so every outcome reaches the callback.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.callback.request;

import android.content.Context;

import com.belsario.alreadyaffairs.business.alreadyaffairs.callback.TaskCallback;
import com.belsario.alreadyaffairs.business.alreadyaffairs.parser.CodeMessageParser;
import com.belsario.alreadyaffairs.business.alreadyaffairs.parser.StepParser;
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

public class FlowInfoConn extends SoapRequest {
	private TaskCallback callback;
	
	public FlowInfoConn(Context context,String affairId,TaskCallback callback,String requestUrl,String apptoken) {
		this.callback = callback;
		List params = new ArrayList();
		// A failed encryption is printed and the call is still made with whatever parameters were
		// added.
		try {
			params.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), apptoken)));//账号
			params.add(new NameValuePair("id",CryptUtil.encrypt(affairId, apptoken)));
			params.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), apptoken)));
			params.add(new NameValuePair("apptoken", apptoken));
		} catch (Exception e) {
			e.printStackTrace();
		}
		executeWithContext("http://service.oa.com/", "getFlowInfo", requestUrl,
				params, context);
	}

	@Override
	public void handleResult(String result, boolean error) {
		Logger.log("GetAffairInfoConn", "response = " + result);
		if (error || result == null) {
			callback.onMessage(ErrorHandler.getErrorMessage(result,error));
		}else{
			try{
				// This is a substring match on the raw text, so the tag appearing anywhere, even
				// inside an error message, selects StepParser.
				if(result.contains("<flowinfo>")){
					callback.onFlowInfo(StepParser.parseSteps(result));
				}else {
					// The parsed code is not checked here; only the message is forwarded.
					ApiResult codeBean = CodeMessageParser.parseCodeMessage(result);
					callback.onMessage(codeBean.getMessage());
				}
			}catch (DocumentException e) {
				// Parse failures go to the error handler and the callback is given an error message.
				ErrorHandler.handleException(e, this);
				callback.onMessage(ErrorHandler.getErrorMessage(result, false));
			}catch (Exception e) {
				// Other exceptions, such as a step that lacks one of its five child elements, get
				// the same handling and the same message.
				ErrorHandler.handleException(e, this);
				callback.onMessage(ErrorHandler.getErrorMessage(result, false));
			}
		}
	}

}
