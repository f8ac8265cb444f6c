/*
 * Sends a SOAP getMobileAppType call with no parameters to the given URL and turns the reply into
 * AppTypeListener callbacks. Transport errors and null replies go to onAppTypeFailed. Otherwise
 * AppTypeParser parses the XML, and a parse error is also reported as a failure.
 */
package com.belsario.business.loading.callback.request;

import android.content.Context;

import com.belsario.business.loading.callback.AppTypeListener;
import com.belsario.business.loading.parser.AppTypeParser;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class AppTypeConn extends SoapRequest {

	private AppTypeListener listener;

	public AppTypeConn(Context context, AppTypeListener listener, String url) {
		// Set before execute2 so the listener is in place whenever handleResult runs.
		this.listener = listener;
		List<NameValuePair> nvps  = new ArrayList<NameValuePair>();
		execute2("http://service.login.newmobile.com/", "getMobileAppType", url, nvps);
	}

	@Override
	public void handleResult(String result, boolean isError) {
		if (isError || result == null) {
			listener.onAppTypeFailed(ErrorHandler.getErrorMessage(result, isError));
		} else {
			try {
				listener.onAppTypeLoaded(AppTypeParser.parseAppTypes(result));
			} catch (DocumentException e) {
				e.printStackTrace();
				listener.onAppTypeFailed(ErrorHandler.getErrorMessage(result, false));
			}
		}
	}
}
