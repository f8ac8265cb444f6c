/*
 * Fetches one course task record. The constructor encrypts the course id and a count of 0 with the
 * token, adds an encrypted signature of the course id, and passes everything with the base URL to
 * executeWithContext. handleResult sends a timeout flag, a null body or the escaped marker string
 * to onError with a message from ErrorHandler. Any other body goes to CourseTaskParser, whose
 * CourseTask is handed to onCourseTaskLoaded.
 */
package com.belsario.coursetask.business.coursetask.listener.request;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.coursetask.business.coursetask.listener.CourseTaskListener;
import com.belsario.coursetask.business.coursetask.model.CourseTask;
import com.belsario.coursetask.business.coursetask.parser.CourseTaskParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 请求课程任务书信息
 */
public class CourseTaskRequest extends SoapRequest {

	private CourseTaskListener mListener;

	/**
	 * 
	 * @param context
	 * @param listener
	 * @param courseId 课程id
	 * @param baseUrl
	 * @param token
	 */
	public CourseTaskRequest(Context context, CourseTaskListener listener, String courseId, String baseUrl,
			String token) {
		super();
		mListener = listener;

		// The count parameter is always the encrypted string 0, and the signed message is the
		// course id alone.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		try {
			params.add(new NameValuePair("courseId", CryptUtil.encrypt(courseId, token)));
			params.add(new NameValuePair("count", CryptUtil.encrypt("0", token)));
			String strMsg = courseId;
			String strKey = UserInfoData.getInstance().signWithSecret(strMsg);
			params.add(new NameValuePair("strKey", CryptUtil.encrypt(strKey, token)));
			params.add(new NameValuePair("apptoken", token));
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		executeWithContext("http://soap.example/", "CourseTaskInfo",
				baseUrl, params, context);
	}

	@Override
	public void handleResult(String resultStr, boolean failed) {
		// An empty body is not caught by this test; it goes to the parser, and whatever the parser
		// throws ends in onError through the catch blocks below.
		if (failed || (resultStr == null) || resultStr.equals("\u6267\u884c\u9519\u8bef")) {
			mListener.onError(ErrorHandler.getErrorMessage(resultStr, failed));
			return;
		}
		try {
			// A parse failure, such as a missing required tag, goes to ErrorHandler and then to
			// the listener's onError.
			CourseTask bean = CourseTaskParser.parseCourseTask(resultStr);
			mListener.onCourseTaskLoaded(bean);
		} catch (DocumentException e) {
			ErrorHandler.handleException(e, this);
			mListener.onError(ErrorHandler.getErrorMessage(resultStr, failed));
		}
		catch (Exception e) {
			e.printStackTrace();
			ErrorHandler.handleException(e, this);
			mListener.onError(ErrorHandler.getErrorMessage(resultStr, failed));
		}
	}
}
