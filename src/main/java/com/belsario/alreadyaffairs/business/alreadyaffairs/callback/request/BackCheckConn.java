/*
 * Calls the getDoBackBefore SOAP operation for one affair and reports the answer to a
 * BackCallback. The constructor builds the parameter list and starts the request at once. Every
 * value but apptoken is encrypted with apptoken as the key. handleResult overrides the SoapRequest
 * hook and reads the response through NumInfoParser. A code of "0" means success, and any other
 * code passes its message to onError.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.callback.request;

import android.content.Context;

import com.belsario.alreadyaffairs.business.alreadyaffairs.callback.BackCallback;
import com.belsario.alreadyaffairs.business.alreadyaffairs.parser.NumInfoParser;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.model.ApiResult;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class BackCheckConn extends SoapRequest {
	private BackCallback callback;
	
	public BackCheckConn(Context context,String affairId,BackCallback callback,String requestUrl,String apptoken) {
		// Set before the request starts, so the callback exists whenever handleResult runs.
		this.callback = callback;
		List params = new ArrayList();
		// If an encryption throws, the trace is printed and the request still goes out with only
		// the parameters added before the failure.
		try {
			params.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), apptoken)));//账号
			params.add(new NameValuePair("id",CryptUtil.encrypt(affairId, apptoken)));
			params.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), apptoken)));
			// The token is sent unencrypted because it is the key the other values were encrypted
			// with.
			params.add(new NameValuePair("apptoken", apptoken));
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.log("SubmitAffairConn", "yhm = " + UserInfoData.getInstance().getAccount());
		Logger.log("SubmitAffairConn", "id = " + affairId);
		executeWithContext("http://service.oa.com/", "getDoBackBefore", requestUrl,
				params, context);
	}

	@Override
	public void handleResult(String result, boolean error) {
		Logger.log("GetDoBackBeforeConn response", result);
		// A transport error or a null body skips parsing, and ErrorHandler builds the text from
		// both values.
		if (error || result == null) {
			callback.onError(ErrorHandler.getErrorMessage(result,error));
		}else{
			try{
				ApiResult codeBean = NumInfoParser.parseNumInfo(result);
				// For example, <num>0</num> calls onSuccess, while <num>1</num> passes the info
				// text to onError.
				if ("0".equals(codeBean.getCode())) {
					callback.onSuccess();
				}else{
					callback.onError(codeBean.getMessage());
				}
			}catch (DocumentException e) {
				// Parse failures go to the error handler and the callback is told.
				ErrorHandler.handleException(e, this);
				callback.onError(ErrorHandler.getErrorMessage(result, false));
			}catch (Exception e) {
				// Other exceptions, such as a missing num or info element, go to the handler, but
				// the callback is not called.
				ErrorHandler.handleException(e, this);
			}
		}
	}

}
