/*
 * SOAP request for a student's exam arrangements. The constructor picks the service method from
 * diff, builds parameters from the user key and sends the call. handleResult parses the XML reply
 * and reports through ExamArrangeCallback. A failed reply, a parse error or an exception inside
 * the callback all end in onError.
 */
package com.belsario.examarrange.business.examarrange.service.request;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.examarrange.business.examarrange.parser.ExamArrangeParser;
import com.belsario.examarrange.business.examarrange.service.ExamArrangeCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class ExamArrangeTask extends SoapRequest {
	private ExamArrangeCallback callback = null;
	private Context mContext = null;
	
	public ExamArrangeTask(Context context, int diff, ExamArrangeCallback callback, String serviceUrl, String apptoken) {
		this.callback = callback;
		this.mContext = context;
		List pairs = new ArrayList();
		String methodName = "";
		String className = "";
		String sid = UserInfoData.initInstance(mContext).getUserKey();
		// diff 1, 2 and 3 select ExamArrange, MakeUpExamArrange and GraduationMakeUpExamArrange;
		// any other value uses ExamArrange.
		switch (diff) {
		case 1:
			methodName = "ExamArrange";
			className = methodName;
			break;
		case 2:
			methodName = "MakeUpExamArrange";
			className = methodName;
			break;
		case 3:
			methodName = "GraduationMakeUpExamArrange";
			className = methodName;
			break;
		default:
			className = "ExamArrange";
			methodName = className;
			break;
		}
		
		// A name of the form "method,setting" would split into the SOAP method and a setting key
		// whose stored value replaces sid. None of the three names has a comma, so sid stays the
		// user key.
		String[] names = methodName.split(",");
		if (names!=null && names.length >1) {
			methodName = names[0];
			className = names[1];
			sid = UserInfoData.getInstance().getSettingValue(className);
		}
		
		try {
			// sid, count (always 0) and the signed sid are each encrypted with the app token, and
			// the token itself is sent as given. If encryption throws, the exception is printed
			// and the request still goes out with the pairs added so far.
			pairs.add(new NameValuePair("sid", CryptUtil.encrypt(sid, apptoken)));
			pairs.add(new NameValuePair("count", CryptUtil.encrypt(0 + "", apptoken)));
			pairs.add(new NameValuePair("strKey", CryptUtil.encrypt(UserInfoData.initInstance(mContext).signWithSecret(sid), apptoken)));
			pairs.add(new NameValuePair("apptoken", apptoken));
		} catch (Exception e) {
			e.printStackTrace();
		}
		executeWithContext("http://service.campus.example/", methodName, serviceUrl, pairs, context);
	}

	@Override
	public void handleResult(String result, boolean isError) {
		// A reply equal to the service's error string is handled like a failed call; ErrorHandler
		// builds the shown message from the raw result.
		if (isError || result == null || result.equals("执行错误")) {
			callback.onError(ErrorHandler.getErrorMessage(result, isError));
		} else {
			try {
				List examInfoList = ExamArrangeParser.parseExamArrangeList(result);
				callback.onExamsLoaded(examInfoList);
			} catch(DocumentException e) {
				ErrorHandler.handleException(e, this);
				callback.onError(ErrorHandler.getErrorMessage(null, isError));
			} catch(Exception e) {
				ErrorHandler.handleException(e, this);
				callback.onError(ErrorHandler.getErrorMessage(null, isError));
			}
		}
	}
}
