/*
 * Builds the ExamQuery parameters and starts the request inside the constructor, so creating the
 * object is enough to send it. handleResult then sends either the parsed list or an error message
 * to the callback. Each value, including the sid, is encrypted with apptoken before being added;
 * strKey is the signed sid, encrypted the same way. apptoken itself is sent as plain text.
 */
package com.belsario.examquery.business.examquery.service.request;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.examquery.business.examquery.parser.ExamQueryParser;
import com.belsario.examquery.business.examquery.service.ExamQueryCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * SOAP call ExamQuery: exams by course name, class and classroom between two dates (yyyy-MM-dd;
 * an empty value does not narrow the search). Sent like the exam arrangement calls: every value
 * encrypted with apptoken, strKey signing the sid.
 */
public class ExamQueryTask extends SoapRequest {
	private ExamQueryCallback callback;

	public ExamQueryTask(Context context, ExamQueryCallback callback, String lesson, String className,
			String classroom, String beginDate, String endDate, String serviceUrl, String apptoken) {
		// Set before the request starts, so the callback is in place when handleResult runs.
		this.callback = callback;
		List pairs = new ArrayList();
		String sid = UserInfoData.initInstance(context).getUserKey();
		// If any encryption throws, the stack trace is printed and the request still goes out with
		// only the pairs added up to that point.
		try {
			pairs.add(new NameValuePair("sid", CryptUtil.encrypt(sid, apptoken)));
			pairs.add(new NameValuePair("kcmc", CryptUtil.encrypt(lesson, apptoken)));
			pairs.add(new NameValuePair("bjmc", CryptUtil.encrypt(className, apptoken)));
			pairs.add(new NameValuePair("jsmc", CryptUtil.encrypt(classroom, apptoken)));
			pairs.add(new NameValuePair("ksrq1", CryptUtil.encrypt(beginDate, apptoken)));
			pairs.add(new NameValuePair("ksrq2", CryptUtil.encrypt(endDate, apptoken)));
			// count is always sent as the encrypted string "0".
			pairs.add(new NameValuePair("count", CryptUtil.encrypt(0 + "", apptoken)));
			pairs.add(new NameValuePair("strKey", CryptUtil.encrypt(UserInfoData.initInstance(context).signWithSecret(sid), apptoken)));
			pairs.add(new NameValuePair("apptoken", apptoken));
		} catch (Exception e) {
			e.printStackTrace();
		}
		executeWithContext("http://service.campus.example/", "ExamQuery", serviceUrl, pairs, context);
	}

	@Override
	public void handleResult(String result, boolean isError) {
		// A transport error, a null body or the literal reply "执行错误" all go to onQueryError.
		if (isError || result == null || result.equals("执行错误")) {
			callback.onQueryError(ErrorHandler.getErrorMessage(result, isError));
		} else {
			try {
				// A parse failure, such as malformed XML or a row without kcmc or kssj, is
				// reported as the generic message, since null is passed as the result.
				callback.onExamsFound(ExamQueryParser.parse(result));
			} catch (Exception e) {
				ErrorHandler.handleException(e, this);
				callback.onQueryError(ErrorHandler.getErrorMessage(null, isError));
			}
		}
	}
}
