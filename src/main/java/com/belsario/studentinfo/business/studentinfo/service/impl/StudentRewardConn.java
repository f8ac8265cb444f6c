/*
 * Requests StudentRewardSearch for the logged-in user and passes the reply, parsed by
 * StudentRewardParser, to a ResultCallback. The constructor sends the stored user key as sid, a
 * count of "0" and a strKey signature of sid, each encrypted with apptoken. It also sends apptoken
 * unencrypted, then calls executeWithContext. handleResult routes errors to onStudentRewardError
 * and parsed replies to onStudentRewardResponse.
 */
package com.belsario.studentinfo.business.studentinfo.service.impl;

import android.content.Context;

import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.studentinfo.business.studentinfo.parser.StudentRewardParser;
import com.belsario.studentinfo.business.studentinfo.service.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 学生奖惩信息
 * 
 * 
 */
public class StudentRewardConn extends SoapRequest {

	/**
	 * Set before executeWithContext, so handleResult has a target for both outcomes.
	 */
	private ResultCallback callback;


	/**
	 * <pre>
	 * 学生奖惩信息
	 * 
	 * sid(登录后的session id)<br>strKey(加密字符串)
	 * 
	 * &lt;Result&gt;
	 * 	&lt;row&gt;
	 * 		&lt;CFLB&gt;&lt;/CFLB&gt;
	 * 		&lt;CFLB_DM&gt;&lt;/CFLB_DM&gt;
	 * 		&lt;CFRQ&gt;&lt;/CFRQ&gt;
	 * 		&lt;CLWH&gt;&lt;/CLWH&gt;
	 * 		&lt;JL&gt;&lt;/JL&gt;
	 * 		&lt;JL_DM&gt;&lt;/JL_DM&gt;
	 * 		&lt;NJ&gt;&lt;/NJ&gt;
	 * 		&lt;SY&gt;&lt;/SY&gt;
	 * 		&lt;XN&gt;&lt;/XN&gt;
	 * 		&lt;XQ&gt;&lt;/XQ&gt;
	 * 	&lt;/row&gt;
	 * &lt;/Result&gt;
	 * </pre>
	 */
	public StudentRewardConn(Context context,ResultCallback callback,String ak,String apptoken) {
		this.callback = callback;
		//获取登录信息
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		
		// The stored user key, used as sid and as the value signed into strKey.
		String sid = UserInfoData.initInstance(context).getUserKey();
		
		String id = "StudentRewardSearch";
		String[] ids = id.split(",");
		
		// A comma-separated id with two or more parts would replace sid with the setting named by
		// its second part.
		if (ids != null  && ids.length >1){
			String type = ids[0];
			String name = ids[1];
			sid = UserInfoData.getInstance().getSettingValue(name);
		}
		
		try {
			// If any encrypt or signing call throws, the trace is printed and the request is sent
			// with the pairs added so far.
			nvp.add(new NameValuePair("sid",CryptUtil.encrypt(sid,apptoken)));
			nvp.add(new NameValuePair("count",CryptUtil.encrypt("0",apptoken)));
			// strKey signs the plain sid before it is encrypted.
			String strKey = UserInfoData.initInstance(context).signWithSecret(sid);
			nvp.add(new NameValuePair("strKey",CryptUtil.encrypt(strKey,apptoken)));
			nvp.add(new NameValuePair("apptoken",apptoken));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Logger.log("GetStudentRewardConn", "sid = ***");
		executeWithContext("http://service.campus.example/", "StudentRewardSearch", ak,nvp,context);
	}

	@Override
	public void handleResult(String result, boolean hasError) {
		Logger.log("GetStudentRewardConn", "response = " + result);
		// A null reply or the 执行错误 text is an error even without hasError.
		if (hasError || result == null || result.equals("执行错误")) {
			callback.onStudentRewardError(ErrorHandler.getErrorMessage(result, hasError));
		} else {
			try {
				
				callback.onStudentRewardResponse(StudentRewardParser.parse(result));
			} catch (DocumentException e) {
				// A parse or callback failure reaches ErrorHandler only, and the callback hears
				// nothing in that case.
				ErrorHandler.handleException(e, this);
			} catch (Exception e) {
				ErrorHandler.handleException(e, this);
			}
		}

	}

}
