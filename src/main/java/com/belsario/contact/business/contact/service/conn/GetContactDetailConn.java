/*
 * Sends the SOAP call getAddressInfo for one user and routes the answer to a
 * ContactDetailCallback. The constructor builds the parameters and starts the request at once.
 * handleResult then reports either the parsed contact or an error message. ContactDetailFun is the
 * caller shown here and acts as the listener.
 */
package com.belsario.contact.business.contact.service.conn;

import android.content.Context;

import com.belsario.contact.business.contact.model.ContactInfo;
import com.belsario.contact.business.contact.parser.ContactXmlParser;
import com.belsario.contact.business.contact.service.ContactDetailCallback;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class GetContactDetailConn extends SoapRequest {
	
	private ContactDetailCallback listener;
	public GetContactDetailConn(Context context,
			ContactDetailCallback listener, String username, String endpoint, String appToken){
			this.listener = listener;
			List<NameValuePair> properties = new ArrayList<NameValuePair>();
			// The account, the target username and the sign are encrypted with the app token, and
			// the token itself is sent as is. If an encryption throws, the parameters added up to
			// that point are still sent.
			try {
				properties.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), appToken)));
				properties.add(new NameValuePair("yhid", CryptUtil.encrypt(username, appToken)));
				properties.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), appToken)));
				properties.add(new NameValuePair("apptoken", appToken));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			executeWithContext("http://service.oa.com/", "getAddressInfo", endpoint, properties, context);
	}

	@Override
	public void handleResult(String content, boolean isError) {

		Logger.log("", "GetContactDetail response = "+content);
		// A null body counts as an error even when isError is false.
		if (isError || content == null) {
			listener.onFailure(ErrorHandler.getErrorMessage(content, isError));
			return;
		}
		
		// Parse failures go to ErrorHandler and are also reported to the listener via onFailure.
		try {
			ContactInfo contact = ContactXmlParser.parse(content);
			// ContactDetailFun treats a null contact as an error.
			listener.onContactLoaded(contact);
		} catch (DocumentException e) {
			ErrorHandler.handle(e, this);
			listener.onFailure(ErrorHandler.getErrorMessage(content, isError));
		} catch (Exception e) {
			ErrorHandler.handle(e, this);
			listener.onFailure(ErrorHandler.getErrorMessage(content, isError));
		}
	}
}
