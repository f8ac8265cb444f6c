/*
 * Loads the institute list. The constructor sends an encrypted count of 0 and the plain token,
 * with no signature, to the given base URL through executeWithContext. handleResult passes the
 * CoursetaskDataManager returned by CourseMetaParser.parseInstitutes to onInstitutesLoaded. Every
 * failure is sent to onTermsFailed.
 */
package com.belsario.coursetask.business.coursetask.listener.request;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.coursetask.business.coursetask.listener.InstituteListListener;
import com.belsario.coursetask.business.coursetask.model.CoursetaskDataManager;
import com.belsario.coursetask.business.coursetask.parser.CourseMetaParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 获取学院列表
 */
public class InstituteListRequest extends SoapRequest {

	private InstituteListListener listener;

	/**
	 * 
	 * @param context
	 * @param listener
	 * @param baseUrl
	 * @param token
	 */
	public InstituteListRequest(Context context, InstituteListListener listener, String baseUrl,
			String token) {
		super();
		this.listener = listener;

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		try {
			params.add(new NameValuePair("count", CryptUtil.encrypt("0", token)));
			params.add(new NameValuePair("apptoken", token));
		} catch (Exception e) {
			e.printStackTrace();
		}
		executeWithContext(
				"http://soap.example/",
				"GetInstituteList",
				baseUrl, params,
				context);
	}

	@Override
	public void handleResult(String resultStr, boolean failed) {
		// All failure paths, including parse errors below, call onTermsFailed with an ErrorHandler
		// message built from the body and the flag.
		if (failed || (resultStr == null)
				|| resultStr.equals("\u6267\u884c\u9519\u8bef")) {
			listener.onTermsFailed(ErrorHandler.getErrorMessage(resultStr,
					failed));
		} else {
			try {
				CoursetaskDataManager m = CourseMetaParser
						.parseInstitutes(resultStr);
				// Unlike the grade and major requests, this passes on the manager the parser
				// returns rather than fetching the singleton here.
				listener.onInstitutesLoaded(m);
			} catch (DocumentException e1) {
				ErrorHandler.handleException(e1, this);
				listener.onTermsFailed(ErrorHandler.getErrorMessage(resultStr, failed));
			} catch (Exception e2) {
				ErrorHandler.handleException(e2, this);
				listener.onTermsFailed(ErrorHandler.getErrorMessage(resultStr, failed));
			}
		}
	}
}
