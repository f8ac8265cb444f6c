/*
 * Requests StudentPunishmentSearch for the logged-in user and passes the reply, parsed by
 * StudentPunishmentParser, to an ErrorCallback. The constructor sends the stored user key as sid,
 * a count of "0" and a strKey signature of sid, each encrypted with apptoken, then calls
 * executeWithContext with ak and the context. handleResult sends the error flag, a null reply or
 * the 执行错误 text to onStudentPunishmentError. Every other reply goes through the parser to
 * onStudentPunishmentResponse.
 */
package com.belsario.studentinfo.business.studentinfo.service.impl;

import android.content.Context;

import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.studentinfo.business.studentinfo.parser.StudentPunishmentParser;
import com.belsario.studentinfo.business.studentinfo.service.ErrorCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 学生处分信息连接<br> StudentPunishmentSearch
 */
public class StudentPunishmentConn extends SoapRequest {

	/**
	 * Assigned before the request is issued, so handleResult can always reach it.
	 */
	private ErrorCallback callback;


	/**
	 * <pre>
	 * 处分信息
	 * sid(登录后的session id)<br>strKey(加密字符串)
	 * 
	 * &lt;Result&gt;
	 * 	&lt;row&gt;
	 * 		&lt;CFSJ&gt;&lt;/CFSJ&gt;
	 * 		&lt;CFYY&gt;&lt;/CFYY&gt;
	 * 		&lt;JCSJ&gt;&lt;/JCSJ&gt;
	 * 		&lt;JCYY&gt;&lt;/JCYY&gt;
	 * 		&lt;XN&gt;&lt;/XN&gt;
	 * 		&lt;CFCLWH&gt;&lt;/CFCLWH&gt;
	 * 		&lt;JCCLWH&gt;&lt;/JCCLWH&gt;
	 * 		&lt;CFJGDM&gt;&lt;/CFJGDM&gt;
	 * 		&lt;CFJGMC&gt;&lt;/CFJGMC&gt;
	 * 		&lt;JCJGDM&gt;&lt;/JCJGDM&gt;
	 * 		&lt;JCJGMC&gt;&lt;/JCJGMC&gt;
	 * 		&lt;CFLBDM&gt;&lt;/CFLBDM&gt;
	 * 		&lt;CFLBMC&gt;&lt;/CFLBMC&gt;
	 * 		&lt;JCLBDM&gt;&lt;/JCLBDM&gt;
	 * 		&lt;JCLBMC&gt;&lt;/JCLBMC&gt;
	 * 		&lt;XGBJ&gt;&lt;/XGBJ&gt;
	 * 		&lt;ZHGXSJ&gt;&lt;/ZHGXSJ&gt;
	 * 	&lt;/row&gt;
	 * &lt;/Result&gt;
	 * </pre>
	 */
	public StudentPunishmentConn(Context context,ErrorCallback callback,String ak,String apptoken) {
		this.callback = callback;
		//获取登录信息
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		
		// The stored user key; it is sent as sid and signed as strKey.
		String sid = UserInfoData.initInstance(context).getUserKey();
		
		String id = "StudentPunishmentSearch";
		String[] ids = id.split(",");
		
		// sid changes only if id splits into two or more comma parts, becoming the setting named
		// by the second part.
		if (ids != null  && ids.length >1){
			String type = ids[0];
			String name = ids[1];
			sid = UserInfoData.getInstance().getSettingValue(name);
		}
		
		try {
			// The request carries three pairs, sid, count and strKey, and no apptoken pair. If a
			// call throws, only the pairs before it are sent.
			nvp.add(new NameValuePair("sid",CryptUtil.encrypt(sid,apptoken)));
			nvp.add(new NameValuePair("count",CryptUtil.encrypt("0",apptoken)));
			// The signature covers the plain sid and is then encrypted with apptoken.
			String strKey = UserInfoData.initInstance(context).signWithSecret(sid);
			nvp.add(new NameValuePair("strKey",CryptUtil.encrypt(strKey,apptoken)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Logger.log("GetStudentPunishmentConn", "sid = ***");
		executeWithContext("http://service.campus.example/", "StudentPunishmentSearch", ak,nvp,context);
	}

	@Override
	public void handleResult(String result, boolean hasError) {
		Logger.log("GetStudentPunishmentConn", "response = " + result);
		// hasError and the null test run before equals. The 执行错误 text counts as an error even when
		// hasError is false.
		if (hasError || result == null || result.equals("执行错误")) {
            callback.onStudentPunishmentError(ErrorHandler.getErrorMessage(result, hasError));
		} else {
			try {
				
				 callback.onStudentPunishmentResponse(StudentPunishmentParser.parse(result));
			} catch (DocumentException e) {
				// Parse failures, and any exception from the callback, are logged through
				// ErrorHandler only; onStudentPunishmentError is not called for them.
				ErrorHandler.handleException(e, this);
			} catch (Exception e) {
				ErrorHandler.handleException(e, this);
			}
		}

	}

}
