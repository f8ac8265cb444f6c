/*
 * Sends the getdoBackFlow SOAP request with an item id and an opinion text, then reports the reply
 * to a DoBackFlowCallback. The constructor encrypts the parameters and starts the request.
 * handleResult parses the code/message reply with BackFlowResultParser and chooses onSuccess or
 * showError4 from it.
 */
package com.belsario.business.mh.affair.conn;

import android.content.Context;

import com.belsario.business.mh.affair.callback.DoBackFlowCallback;
import com.belsario.business.mh.affair.parser.BackFlowResultParser;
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
* <p>Title: 退回操作</p>
 */
public class DoBackFlowConn extends SoapRequest {
	private DoBackFlowCallback listener;
	
	public DoBackFlowConn(Context context,String id,String opinion,
			DoBackFlowCallback callback,String c,String appActionKey) {
		super();
		listener =callback;
		List params = new ArrayList();
		try {
			params.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), appActionKey)));
			params.add(new NameValuePair("id", CryptUtil.encrypt(id, appActionKey)));
			// The opinion is sent under the name comment and is encrypted with the same
			// appActionKey as the other values.
			params.add(new NameValuePair("comment", CryptUtil.encrypt(opinion, appActionKey)));
			params.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), appActionKey)));
			params.add(new NameValuePair("apptoken",appActionKey));
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.log("GetDoBackFlowConn", "yhm = " + UserInfoData.getInstance().getAccount());
		Logger.log("GetDoBackFlowConn", "id = " + id);
		executeWithContext("http://service.oa.com/", 
				"getdoBackFlow", c, 
				params, context);
	}

	@Override
	public void handleResult(String result, boolean isError) {
		Logger.log("GetDoBackFlowConn response", result);
		// When there is no usable body, showError4 gets the text that ErrorHandler.errorMessage
		// derives from the result and the error flag.
		if (!isError && result != null) {
			try {
				ApiResult resultInfo =BackFlowResultParser.parse(result);
				// Success is decided by ApiResult.isSuccess. This differs from DoBackBeforeConn,
				// which compares the code string directly.
				if (resultInfo.isSuccess()) {
					listener.onSuccess();
				} else {
					listener.showError4(resultInfo.getMessage());
				}

			} catch (DocumentException e) {
				ErrorHandler.handle(e, this);
			} catch (Exception e) {
				ErrorHandler.handle(e, this);
			}
		} else {
			listener.showError4(ErrorHandler.errorMessage(result,
					isError));
		}		
	}

}
