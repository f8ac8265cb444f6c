/*
 * Requests the institute list from the GetInstituteList SOAP method as soon as it is built. It
 * delivers either the parsed Institute list or an error message to an InstituteCallback.
 */
package com.belsario.teachersyllabus.business.datesyllabus.protocol.impl;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.teachersyllabus.business.datesyllabus.parser.InstituteXmlParser;
import com.belsario.teachersyllabus.business.datesyllabus.protocol.InstituteCallback;

import java.util.ArrayList;
import java.util.List;

public class InstituteListTask extends SoapRequest {
	private InstituteCallback callback;
	private Context context;

	public InstituteListTask(Context context, InstituteCallback callback, String apptoken) {
		this.context = context;
		this.callback = callback;
		List listNameValuePair = new ArrayList();
		try {
			listNameValuePair.add(new NameValuePair("count", CryptUtil.encrypt(String.valueOf(0), apptoken)));
			// The app token travels in plain text next to the encrypted count, and no strKey
			// signature is added.
			listNameValuePair.add(new NameValuePair("apptoken", apptoken));
		} catch (Exception e) {
			e.printStackTrace();
		}
		String namespace = "http://service.jw.com/";
		String url = ServerConfig.getServerUrl(context) + "/zftal-mobile/webservice/jw/EducationalPortXMLService";
		String methodName = "GetInstituteList";
		sendRequest(namespace, methodName, url, listNameValuePair, context);
	}
	
	/**
	 * Unlike CourseScheduleTask, the given message is forwarded unchanged.
	 */
	protected void showError(String errorMsg) {
		callback.showError(errorMsg);
	}

	@Override
	public void handleResult(String result, boolean failed) {
		// The raw response is logged before any checks, including when it is null.
		Logger.log("GetInstituteListConn", "response = " + result);
		// The flag is the error flag (true = failed), and a null result counts as a failure too.
		if (failed || result == null) {
			showError(ErrorHandler.getMessage(result, failed));
		} else {
			try {
				// parseInstitutes catches its own errors, so a malformed response arrives as an
				// empty or partial list instead of reaching the catch below. That catch handles
				// exceptions thrown by the callback.
				List institutes = InstituteXmlParser.parseInstitutes(result);
				callback.showInstitutes(institutes);
			} catch (Exception e) {
				e.printStackTrace();
				ErrorHandler.handle(e, this);
				showError(e.getMessage());
			}
		}
	}
	
}
