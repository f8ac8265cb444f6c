/*
 * Sends the StudentChangedSearch request for the logged-in user and passes the parsed reply, a
 * PhotoResult, to a ListCallback. The constructor takes the stored user key as sid. It encrypts
 * sid, a count of "0" and a strKey signature of sid with apptoken, adds apptoken unencrypted, and
 * ends by calling executeWithContext. handleResult, the SoapRequest override that receives the
 * reply text and an error flag, sends errors to onStudentChangedError. Otherwise it parses the
 * text with StudentInfoParser and calls onStudentChangedResponse.
 */
package com.belsario.studentinfo.business.studentinfo.service.impl;

import android.content.Context;

import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.studentinfo.business.studentinfo.parser.StudentInfoParser;
import com.belsario.studentinfo.business.studentinfo.service.ListCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 学生异动信息连接<br> StudentChangedSearch
 */
public class StudentChangedConn extends SoapRequest {

	/**
	 * The constructor assigns this before it calls executeWithContext, so it is already set when
	 * handleResult uses it for either outcome.
	 */
	private ListCallback callback;


	/**
	 * <pre>
	 * 学生异动信息连接
	 * 
	 * sid(登录后的session id)<br>strKey(加密字符串)
	 * 
	 * &lt;Result&gt;
	 * 	&lt;row&gt;
	 * 		&lt;CLWH&gt;CLWH&lt;/CLWH&gt;
	 * 		&lt;XH&gt;XH&lt;/XH&gt;
	 * 		&lt;XM&gt;XM&lt;/XM&gt;
	 * 		&lt;XB&gt;XB&lt;/XB&gt;
	 * 		&lt;YDLB&gt;YDLB&lt;/YDLB&gt;
	 * 		&lt;YDYY&gt;YDYY&lt;/YDYY&gt;
	 * 		&lt;YDSJ&gt;YDSJ&lt;/YDSJ&gt;
	 * 		&lt;YDSM&gt;YDSM&lt;/YDSM&gt;
	 * 		&lt;XN&gt;XN&lt;/XN&gt;
	 * 		&lt;XQ&gt;XQ&lt;/XQ&gt;
	 * 		
	 * 		&lt;YDQXY&gt;YDQXY&lt;/YDQXY&gt;
	 * 		&lt;YDQXI&gt;YDQXI&lt;/YDQXI&gt;
	 * 		&lt;YDQZY&gt;YDQZY&lt;/YDQZY&gt;
	 * 		&lt;YDQXZ&gt;YDQXZ&lt;/YDQXZ&gt;
	 * 		&lt;YDQXZB&gt;YDQXZB&lt;/YDQXZB&gt;
	 * 		&lt;YDQXJZT&gt;YDQXJZT&lt;/YDQXJZT&gt;
	 * 		&lt;YDQSZNJ&gt;YDQSZNJ&lt;/YDQSZNJ&gt;
	 * 		
	 * 		&lt;YDHXY&gt;YDHXY&lt;/YDHXY&gt;
	 * 		&lt;YDHXI&gt;YDHXI&lt;/YDHXI&gt;
	 * 		&lt;YDHZY&gt;YDHZY&lt;/YDHZY&gt;
	 * 		&lt;YDHXZ&gt;YDHXZ&lt;/YDHXZ&gt;
	 * 		&lt;YDHXZB&gt;YDHXZB&lt;/YDHXZB&gt;
	 * 		&lt;YDHXJZT&gt;YDHXJZT&lt;/YDHXJZT&gt;
	 * 		&lt;YDHSZNJ&gt;YDHSZNJ&lt;/YDHSZNJ&gt;
	 * 	&lt;/row&gt;
	 * &lt;/Result&gt;
	 * </pre>
	 */
	public StudentChangedConn(Context context,ListCallback callback,String ak,String apptoken) {
		this.callback = callback;
		//获取登录信息
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		
		// The stored user key; it is sent, encrypted, as sid and is also the input to the strKey
		// signature.
		String sid = UserInfoData.initInstance(context).getUserKey();
		
		String id = "StudentChangedSearch";
		String[] ids = id.split(",");
		
		// sid keeps the user key unless id splits on commas into two or more parts. In that case
		// the setting named by the second part replaces it.
		if (ids != null  && ids.length >1){
			String type = ids[0];
			String name = ids[1];
			sid = UserInfoData.getInstance().getSettingValue(name);
		}
		
		try {
			// If encrypt or signWithSecret throws, the stack trace is printed and the request
			// still goes out, carrying only the pairs added before the failure.
			nvp.add(new NameValuePair("sid",CryptUtil.encrypt(sid,apptoken)));
			nvp.add(new NameValuePair("count",CryptUtil.encrypt("0",apptoken)));
			// The signature is computed over the plain sid and then encrypted with apptoken like
			// the other values.
			String strKey = UserInfoData.initInstance(context).signWithSecret(sid);
			nvp.add(new NameValuePair("strKey",CryptUtil.encrypt(strKey,apptoken)));
			// apptoken is the only pair sent unencrypted.
			nvp.add(new NameValuePair("apptoken",apptoken));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Logger.log("GetStudentChangedConn", "sid = ***");
		// The service name matches the id above; ak, the pairs and the context go in unchanged.
		executeWithContext("http://service.campus.example/", "StudentChangedSearch", ak,nvp,context);
	}

	@Override
	public void handleResult(String result, boolean hasError) {
		Logger.log("GetStudentChangedConn", "response = " + result);
		// hasError and the null test come before equals, so equals is never called on null. A
		// reply equal to 执行错误 counts as an error even when hasError is false, and getErrorMessage
		// receives the original flag.
		if (hasError || result == null || result.equals("执行错误")) {
			callback.onStudentChangedError(ErrorHandler.getErrorMessage(result, hasError));
		} else {
			try {
				
				 // A reply with no row still reaches onStudentChangedResponse, as a PhotoResult
				 // with no setter called.
				 callback.onStudentChangedResponse(StudentInfoParser.parse(result));
			} catch (DocumentException e) {
				// A parse failure is passed only to ErrorHandler.handleException. In that case the
				// callback receives neither a response nor an error.
				ErrorHandler.handleException(e, this);
			} catch (Exception e) {
				// The NullPointerException from a missing child element takes this same path, and
				// so does any exception thrown inside onStudentChangedResponse.
				ErrorHandler.handleException(e, this);
			}
		}

	}

}
