/*
 * Sends the getDoBackBefore SOAP request for one item id and turns the reply into a callback. The
 * constructor builds the parameter list and starts the request at once. handleResult later parses
 * the reply with NumberInfoParser and calls showSuccess or showError on the stored listener.
 */
package com.belsario.business.mh.affair.conn;

import android.content.Context;

import com.belsario.business.mh.affair.callback.DoBackBeforeCallback;
import com.belsario.business.mh.affair.parser.NumberInfoParser;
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
* <p>Title: 退回前的检查</p>
 */
public class DoBackBeforeConn extends  SoapRequest {
	/**
	 * Assigned before the request starts, because handleResult reports every outcome through it.
	 */
	private DoBackBeforeCallback listener;
	
	public DoBackBeforeConn(Context context,String id,
			DoBackBeforeCallback callback,String c,String appActionKey) {
		super();
		listener =callback;
		List params = new ArrayList();
		try {
			// yhm, id and sign are each encrypted with appActionKey, while apptoken carries
			// appActionKey itself without encryption.
			params.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), appActionKey)));
			params.add(new NameValuePair("id", CryptUtil.encrypt(id, appActionKey)));
			params.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), appActionKey)));
			params.add(new NameValuePair("apptoken",appActionKey));
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.log("SubmitAffairConn", "yhm = " + UserInfoData.getInstance().getAccount());
		Logger.log("SubmitAffairConn", "id = " + id);
		executeWithContext("http://service.oa.com/", 
				"getDoBackBefore", c, 
				params, context);
	}

	@Override
	public void handleResult(String result, boolean isError) {
		Logger.log("GetDoBackBeforeConn response", result);
		// A transport error or a null body skips parsing, and ErrorHandler.errorMessage builds the
		// text from the raw result and the error flag.
		if (!isError && result != null) {
			try {
			    Logger.log("mhGetDoBackBeforeConn", "^^^^^^^^^^^^^66");
				ApiResult resultInfo =NumberInfoParser.parse(result);
				// Only a num element whose text is exactly "0" counts as success. For example,
				// <num>2</num><info>busy</info> leads to showError("busy").
				if ("0".equals(resultInfo.getCode())) {
					listener.showSuccess();
				} else {
					listener.showError(resultInfo.getMessage());
				}

			} catch (DocumentException e) {
				// Parse failures reach ErrorHandler and then the listener's showError.
				ErrorHandler.handle(e, this);
				listener.showError(ErrorHandler.getErrorMessage(result, false));
			} catch (Exception e) {
				ErrorHandler.handle(e, this);
				listener.showError(ErrorHandler.getErrorMessage(result, false));
			}
		} else {
			listener.showError(ErrorHandler.errorMessage(result,
					isError));
		}
		
	}

}
