/*
 * Sends the SOAP call getAddressList and routes the parsed contact list to a ContactListCallback.
 * The constructor builds the parameters and starts the request at once, so each new instance is
 * one request; ContactListFun keeps a reference to it so it can cancel. handleResult reports
 * either the list or an error message.
 */
package com.belsario.contact.business.contact.service.conn;

import android.content.Context;

import com.belsario.contact.business.contact.model.ContactInfo;
import com.belsario.contact.business.contact.parser.ContactListParser;
import com.belsario.contact.business.contact.service.ContactListCallback;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class GetContactListConn extends SoapRequest {
	private ContactListCallback listener;
	
	public GetContactListConn(Context context, ContactListCallback listener, String endpoint, String appToken){
		this.listener = listener;
		List<NameValuePair> properties = new ArrayList<NameValuePair>();
		// The update time comes from the ContactInfo singleton. It, the account and the sign are
		// encrypted with the app token, which is sent as is. If an encryption throws, the request
		// still goes out with the parameters added before the failure.
		try {
			properties.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), appToken)));
			properties.add(new NameValuePair("updatetime", CryptUtil.encrypt(ContactInfo.getInstance().getUpdateTime(), appToken)));
			properties.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), appToken)));
			properties.add(new NameValuePair("apptoken", appToken));
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.log("", "endpoint = "+endpoint);
		executeWithContext("http://service.oa.com/", "getAddressList", endpoint, properties, context);
	}

	@Override
	public void handleResult(String content, boolean isError) {
		Logger.log("GetContactListConn", "response = "+content);
		// Transport errors and a null body both end in onFailure, so onContactsLoaded is reached
		// only when there is a body to parse.
		if (isError || content == null) {
			listener.onFailure(ErrorHandler.getErrorMessage(content, isError));
			return;
		}
		
		// Parse errors are handled by ErrorHandler and reported to the listener through
		// onFailure.
		try {
			List<ContactInfo> contacts = ContactListParser.parse(content);
			listener.onContactsLoaded(contacts);
		} catch (DocumentException e) {
			ErrorHandler.handle(e, this);
			e.printStackTrace();
			listener.onFailure(ErrorHandler.getErrorMessage(content, false));
		} catch (Exception e) {
			ErrorHandler.handle(e, this);
			e.printStackTrace();
			listener.onFailure(ErrorHandler.getErrorMessage(content, false));
		}
	}
}
