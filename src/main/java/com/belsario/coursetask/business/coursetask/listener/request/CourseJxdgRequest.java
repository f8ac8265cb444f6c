/*
 * Requests the syllabus information for one course and reports it to a CourseInfoCallback. The
 * constructor builds the parameters and passes them, with the SOAP namespace and method name, to
 * the inherited executeWithContext, so constructing the object is the request. handleResult then
 * gives the callback either the raw response text with true, or a message from string resources
 * with false, and keeps that message in the text field.
 */
package com.belsario.coursetask.business.coursetask.listener.request;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ServerConfig;
import com.belsario.coursetask.R;
import com.belsario.coursetask.business.coursetask.model.CourseInfoCallback;

import java.util.ArrayList;
import java.util.List;

public class CourseJxdgRequest extends SoapRequest {

    private CourseInfoCallback callback;
    private Context context;
    private String text = "";

    public CourseJxdgRequest(
    		CourseInfoCallback callback,
			Context context,
			String courseCode, String requestTag, String userToken) {
    	super();
        this.callback = callback;
        this.context = context;
        // The course code and the signature are each encrypted with the user token as key, while
        // the token itself is sent unencrypted as apptoken.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        try {
            params.add(new NameValuePair("kcdm", CryptUtil.encrypt(
                    courseCode, userToken)));
            // The signed message is just the course code, so code 0801 is signed as 0801.
            String strMsg = courseCode;
            String strKey = UserInfoData.getInstance()
                    .signWithSecret(strMsg);
            params.add(new NameValuePair("strKey", CryptUtil.encrypt(strKey,
                    userToken)));
            params.add(new NameValuePair("apptoken", userToken));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The endpoint is the configured server URL with the fixed web-service path appended; the
        // requestTag argument is not sent.
        executeWithContext("http://soap.example/", "CourseJxdgInfo",
                ServerConfig.getServerUrl(context)
                        + "/zftal-mobile/webservice/jw/EducationalPortXMLService", params, context);
	}

    @Override
    public void handleResult(String responseStr, boolean isTimeOut) {
        // Trace: a null body, an empty one, the text null or anyType{} gives the no-data message
        // even on timeout; a timeout with other text, or the escaped marker string, gives the
        // fetch-error message; any other body is passed through unchanged with true. The null
        // checks come before responseStr.equals, so a null body never reaches that call.
        if (isTimeOut || responseStr == null || "".equals(responseStr)
                || "null".equals(responseStr)||responseStr.equals("\u6267\u884c\u9519\u8bef")||"anyType{}".equals(responseStr)) {
            if ((responseStr == null || "".equals(responseStr)
                    || "null".equals(responseStr))||"anyType{}".equals(responseStr)) {
                text = context
                        .getString(R.string.str_tv_no_data_text);
                callback.onCourseInfoResult(text, false);
            } else {
                text = context
                        .getString(R.string.str_tv_get_data_err_text);
                callback.onCourseInfoResult(text, false);
            }
        } else {
            callback.onCourseInfoResult(responseStr, true);
        }
    }
}
