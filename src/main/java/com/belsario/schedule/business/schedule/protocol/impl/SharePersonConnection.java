/*
 * Requests share-person data with a getSharePerson SOAP call at construction, sending only the
 * account and the sign value. The reply is parsed by SharePersonParser and handed to
 * onCategoriesLoaded. Timeouts and null replies go to onNetworkError with ErrorHandler's
 * description. Parse and other exceptions are passed to ErrorHandler.handle and reported through
 * onNetworkError with the exception's own message.
 */
package com.belsario.schedule.business.schedule.protocol.impl;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;
import com.belsario.schedule.business.schedule.parser.SharePersonParser;
import com.belsario.schedule.business.schedule.protocol.ScheduleCategoryCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class SharePersonConnection extends SoapRequest {
	

	private ScheduleCategoryCallback callback;
	
	public SharePersonConnection(Context context, ScheduleCategoryCallback callback, String endpointUrl) {
		this.callback = callback;
		
		List params = new ArrayList();
		final String NAMESPACE = "http://service.oa.com/";
		final String method = "getSharePerson";
		params.add(new NameValuePair("yhm", UserInfoData.initInstance(context).getAccount()));
		params.add(new NameValuePair("sign", UserInfoData.initInstance(context).getSign()));
		execute2(NAMESPACE, method, endpointUrl, params);
		
	}

	protected void onFailure(String reason) {
		callback.onNetworkError(reason);
	}

	@Override
	public void handleResult(String response, boolean timeout) {
		if (timeout || response == null) {
			onFailure(ErrorHandler.describe(response, timeout));
		} else {
			try {
				callback.onCategoriesLoaded(SharePersonParser.parse(response));
			} catch (DocumentException e) {
				ErrorHandler.handle(e, this);
				onFailure(e.getMessage());
			} catch (Exception e) {
				// Also catches exceptions thrown from onCategoriesLoaded itself, since that call
				// sits inside the try block.
				ErrorHandler.handle(e, this);
				onFailure(e.getMessage());
			} 
		}
	}
	
	
}
