/*
 * Builds and sends the SOAP call for the signed-in user's own timetable, then turns the reply into
 * callback events. The constructor reads the account, signs the account, year and term with the
 * user's secret, encrypts each value with the app key and sends the call. handleResult later
 * either parses the XML into a course list for onCoursesLoaded or reports a message through
 * onLoadFailed.
 */
package com.belsario.syllabus.business.syllabus.service.impl;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.syllabus.business.syllabus.parser.SyllabusXmlParser;
import com.belsario.syllabus.business.syllabus.service.SyllabusCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求本人课表（学生为所在班级的课，教师为所授的课）；sid（本人账号）、xn、xq加密发送
 */
public class SyllabusXmlRequest extends SoapRequest {
	private SyllabusCallback callback;

	public SyllabusXmlRequest(Context context, SyllabusCallback callback, String url, String year,
			String term, String appKey) {
		this.callback = callback;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		try {
			String account = UserInfoData.initInstance(context).getAccount();
			// The signed text joins account, year and term with "&" in that order; for example,
			// account s1, year Y and term 2 give "s1&Y&2".
			String strKey = UserInfoData.initInstance(context).signWithSecret(account + "&" + year + "&" + term);
			params.add(new NameValuePair("sid", CryptUtil.encrypt(account, appKey)));
			params.add(new NameValuePair("xn", CryptUtil.encrypt(year, appKey)));
			params.add(new NameValuePair("xq", CryptUtil.encrypt(term, appKey)));
			params.add(new NameValuePair("strKey", CryptUtil.encrypt(strKey, appKey)));
			params.add(new NameValuePair("apptoken", appKey));
		} catch (Exception e) {
			ErrorHandler.handle(e, this);
		}
		executeWithContext("http://service.jw.com/", "GetPersonalCourseSchedule", url, params, context);
	}

	@Override
	public void handleResult(String result, boolean failed) {
		// Three cases share the failure path: the transport flag, a missing body, or the server's
		// literal error text.
		if (failed || result == null || result.equals("执行错误")) {
			callback.onLoadFailed(ErrorHandler.getErrorMessage(result, failed));
			return;
		}
		// A parse exception is reported through onLoadFailed as well, so a malformed reply does
		// not escape as an exception.
		try {
			callback.onCoursesLoaded(SyllabusXmlParser.parse(result));
		} catch (Exception e) {
			ErrorHandler.handle(e, this);
			callback.onLoadFailed(ErrorHandler.getErrorMessage(result, false));
		}
	}
}
