/*
 * Calls the doSubmitBefore SOAP operation for one affair and passes the returned link entries to a
 * StepCallback. A response that contains the exact run <info><lx><nextid> is parsed by LinkParser
 * into AffairFlow objects for onSteps. Otherwise CodeMessageParser reads a code and a message, and
 * the message goes to onMessage2. Transport errors, null bodies and parse failures reach
 * onMessage2 as text built by ErrorHandler.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.callback.request;

import android.content.Context;

import com.belsario.alreadyaffairs.business.alreadyaffairs.callback.StepCallback;
import com.belsario.alreadyaffairs.business.alreadyaffairs.parser.CodeMessageParser;
import com.belsario.alreadyaffairs.business.alreadyaffairs.parser.LinkParser;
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

public class SubmitStepsConn extends SoapRequest {
	private StepCallback callback;
	
	public SubmitStepsConn(Context context,String affairId,StepCallback callback,String requestUrl,String apptoken) {
		this.callback = callback;
		List params = new ArrayList();
		try {
			params.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), apptoken)));//账号
			params.add(new NameValuePair("id",CryptUtil.encrypt(affairId, apptoken)));
			params.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), apptoken)));
			params.add(new NameValuePair("apptoken", apptoken));
		} catch (Exception e) {
			// A failed encryption is only printed, and the request below is still sent.
			e.printStackTrace();
		}
		// These logs show the plain account and id, not the encrypted values that are sent.
		Logger.log("BeforeSubmitAffairConn", "yhm = " + UserInfoData.getInstance().getAccount());
		Logger.log("BeforeSubmitAffairConn", "id = " + affairId);
		executeWithContext("http://service.oa.com/", "doSubmitBefore", requestUrl,
				params, context);
	}

	@Override
	public void handleResult(String result, boolean error) {
		Logger.log("SubmitAffairConn response", result);
		if (error || result == null) {
			callback.onMessage2(ErrorHandler.getErrorMessage(result,error));
		}else{
			try{
				// The three tags must sit next to each other with no whitespace; for example,
				// "<info>\n<lx><nextid>" fails the test and falls to CodeMessageParser even though
				// links are present.
				if(result.contains("<info><lx><nextid>")){
					callback.onSteps(LinkParser.parseLinks(result));
				}else {
					// Only the message is forwarded; the code is parsed but not tested.
					ApiResult codeBean = CodeMessageParser.parseCodeMessage(result);
					callback.onMessage2(codeBean.getMessage());
				}
			}catch (DocumentException e) {
				// Parse failures go to the error handler and the callback gets an error message.
				ErrorHandler.handleException(e, this);
				callback.onMessage2(ErrorHandler.getErrorMessage(result, false));
			}catch (Exception e) {
				// Other exceptions, such as an lx element missing one of its six children, are
				// handled the same way as bad XML.
				ErrorHandler.handleException(e, this);
				callback.onMessage2(ErrorHandler.getErrorMessage(result, false));
			}
		}
	}

}
