/*
 * Moves an item to its next step through the doSubmitFlowNew SOAP operation. The constructor takes
 * the item id, next step id, next user, comment and the values tablename, ftzd, ftfs and zid. It
 * encrypts each of them with the app token, logs a few of them in plain text, and starts the call.
 * handleResult reads every non-error reply with ResultParser and calls onSubmitFlowSuccess when
 * isSuccess holds, and onSubmitFlowError otherwise.
 */
package com.belsario.affairs.business.affairs.conn.request;

import android.content.Context;

import com.belsario.affairs.business.affairs.conn.SubmitFlowCallback;
import com.belsario.business.mh.affair.parser.ResultParser;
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

public class SubmitFlowConn extends SoapRequest {
	
	private SubmitFlowCallback callback;

	/**
	 * None of the caller's values is checked here; each one is encrypted as given.
	 */
	public SubmitFlowConn(Context context, String id, String nextid, String nextuser, String comment,
			String tablename, String ftzd, String ftfs, String zid, 
			SubmitFlowCallback callback, String url, String appToken) {
		
		this.callback = callback;
		
		List<NameValuePair> properties = new ArrayList<NameValuePair>();	
		// Pairs are added in a fixed order: yhm, id, nextid, nextuser, comment, tablename, ftzd,
		// ftfs, zid, sign, then apptoken unencrypted. If an encrypt call throws partway through,
		// the pairs after that point are missing, but the request is still sent.
		try {
			properties.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), appToken)));
			properties.add(new NameValuePair("id", CryptUtil.encrypt(id, appToken)));
			properties.add(new NameValuePair("nextid", CryptUtil.encrypt(nextid, appToken)));
			properties.add(new NameValuePair("nextuser", CryptUtil.encrypt(nextuser, appToken)));
			properties.add(new NameValuePair("comment", CryptUtil.encrypt(comment, appToken)));
			properties.add(new NameValuePair("tablename", CryptUtil.encrypt(tablename, appToken)));
			properties.add(new NameValuePair("ftzd", CryptUtil.encrypt(ftzd, appToken)));
			properties.add(new NameValuePair("ftfs", CryptUtil.encrypt(ftfs, appToken)));
			properties.add(new NameValuePair("zid", CryptUtil.encrypt(zid, appToken)));
			properties.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), appToken)));
			properties.add(new NameValuePair("apptoken", appToken));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// These log the caller's raw values, not the encrypted ones.
		Logger.log("SubmitAffairConn", "id = " + id);
		Logger.log("SubmitAffairConn", "nextid = " + nextid);
		Logger.log("SubmitAffairConn", "nextuser = " + nextuser);
		Logger.log("SubmitAffairConn", "comment = " + comment);
		
		executeWithContext("http://service.oa.com/", "doSubmitFlowNew", url, properties, context);

	}

	@Override
	public void handleResult(String response, boolean isError) {

		Logger.log("SubmitAffairConn response", response);
		// Transport errors and null bodies go straight to onSubmitFlowError with a message from
		// ErrorHandler.
		if(isError || response == null) {
			callback.onSubmitFlowError(ErrorHandler.handleResponse(response, isError));
		} else {
			try {
				// Unlike the list and detail requests, this reply is not checked for a tag first,
				// because every answer is read as a plain result.
				ApiResult result = ResultParser.parse(response);
				if(result.isSuccess()) {
					callback.onSubmitFlowSuccess();
				} else {
					callback.onSubmitFlowError(result.getMessage());
				}
			} catch (DocumentException e) {
				// Parse failures go to ErrorHandler and the callback gets an error message.
				ErrorHandler.handleException(e, this);
				callback.onSubmitFlowError(ErrorHandler.getErrorMessage(response, false));
			} catch (Exception e) {
				// Non-parse exceptions end the same way, so the callback always hears back.
				ErrorHandler.handleException(e, this);
				callback.onSubmitFlowError(ErrorHandler.getErrorMessage(response, false));
			}
		}
	}

}
