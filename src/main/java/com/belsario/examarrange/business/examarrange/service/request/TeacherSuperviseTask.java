/*
 * SOAP request for one staff tab type. The constructor always calls
 * TeacherSuperviseArrangementSearch and sends the type both as a parameter and inside the signed
 * key. handleResult parses the reply and returns it through showExamList with the stored type.
 * That type lets the controller put the list in the right cache slot.
 */
package com.belsario.examarrange.business.examarrange.service.request;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.examarrange.business.examarrange.parser.TeacherSuperviseParser;
import com.belsario.examarrange.business.examarrange.service.TeacherSuperviseCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class TeacherSuperviseTask extends SoapRequest {
	private TeacherSuperviseCallback callback;
	private Context mContext = null;
	private int type;
	
	public TeacherSuperviseTask(Context context, int type, TeacherSuperviseCallback callback, String serviceUrl, String apptoken) {
		this.type = type;
		this.callback = callback;
		this.mContext = context;
		List pairs = new ArrayList();
		String methodName = "TeacherSuperviseArrangementSearch";		
		String sid = UserInfoData.initInstance(mContext).getUserKey();
		// TeacherSuperviseArrangementSearch has no comma, so this branch does not run and sid
		// stays the user key.
		String[] names = methodName.split(",");
		if (names!=null && names.length >1) {
			methodName = names[0];
			String className = names[1];
			sid = UserInfoData.getInstance().getSettingValue(className);
		}
		try {
			pairs.add(new NameValuePair("sid", CryptUtil.encrypt(sid, apptoken)));
			// The type is encrypted and is also part of the signed string: user key "u1" with type
			// 3 is signed as "u1&3".
			pairs.add(new NameValuePair("type", CryptUtil.encrypt(type + "", apptoken)));
			pairs.add(new NameValuePair("count", CryptUtil.encrypt(0 + "", apptoken)));
			pairs.add(new NameValuePair("strKey", CryptUtil.encrypt(UserInfoData.initInstance(mContext).signWithSecret(sid+"&"+type), apptoken)));
			pairs.add(new NameValuePair("apptoken", apptoken));
		} catch (Exception e) {
			e.printStackTrace();
		}
		executeWithContext("http://service.campus.example/", methodName, serviceUrl, pairs, context);
	}

	@Override
	public void handleResult(String result, boolean isError) {
		// Besides the checks ExamArrangeTask makes, a reply of "anyType{}" in any letter case is
		// treated as an error.
		if (isError || result == null || result.equals("执行错误") || "anyType{}".equalsIgnoreCase(result)) {
			callback.onSuperviseError(ErrorHandler.getErrorMessage(result, isError));
		} else {
			try {
				List superviseInfoList = TeacherSuperviseParser.parse(result);
				// Passes the constructor's type back, so showExamList maps the list to its tab and
				// cache slot.
				callback.showExamList(type, superviseInfoList);
			} catch(DocumentException e) {
				ErrorHandler.handleException(e, this);
				// Unlike ExamArrangeTask, the raw result is passed to ErrorHandler with isError
				// false.
				callback.onSuperviseError(ErrorHandler.getErrorMessage(result, false));
			} catch(Exception e) {
				ErrorHandler.handleException(e, this);
				callback.onSuperviseError(ErrorHandler.getErrorMessage(result, false));
			}
		}
	}

}
