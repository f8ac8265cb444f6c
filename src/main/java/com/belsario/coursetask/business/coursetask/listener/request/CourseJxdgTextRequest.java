/*
 * Requests the text form of one course's syllabus and reports it to a CourseTextCallback. Building
 * the object assembles the encrypted parameters and hands them to executeWithContext under the
 * CourseTextInfo method name. handleResult maps the response to either the raw text with true or a
 * string-resource message with false, keeping that message in the text field.
 */
package com.belsario.coursetask.business.coursetask.listener.request;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ServerConfig;
import com.belsario.coursetask.R;
import com.belsario.coursetask.business.coursetask.model.CourseTextCallback;

import java.util.ArrayList;
import java.util.List;

public class CourseJxdgTextRequest extends SoapRequest {
    private CourseTextCallback callback;
    private Context context;
    private String text = "";

    public CourseJxdgTextRequest(
			CourseTextCallback callback,
			Context context,
			String courseCode, String requestTag, String userToken) {
    	 super();
         this.callback = callback;
         this.context = context;
         // Parameters match the syllabus-info request: the encrypted course code, a signature over
         // the code encrypted with the token, and the plain token as apptoken.
         List<NameValuePair> params = new ArrayList<NameValuePair>();
         try {
             params.add(new NameValuePair("kcdm", CryptUtil.encrypt(
                     courseCode, userToken)));
             String strMsg = courseCode;
             String strKey = UserInfoData.getInstance()
                     .signWithSecret(strMsg);
             params.add(new NameValuePair("strKey", CryptUtil.encrypt(strKey,
                     userToken)));
             params.add(new NameValuePair("apptoken", userToken));
         } catch (Exception e) {
             e.printStackTrace();
         }
         // The URL comes from ServerConfig plus the fixed service path, so this request works
         // without a base URL from the caller.
         executeWithContext("http://soap.example/", "CourseJxdgTextInfo",
                 ServerConfig.getServerUrl(context)
                         + "/zftal-mobile/webservice/jw/EducationalPortXMLService", params, context);
	}

	@Override
	public void handleResult(String response, boolean isTimeOut) {
		// Empty, null, the literal text null and anyType{} all count as no data, even together
		// with a timeout; a timeout with any other body, or the escaped marker string, counts as a
		// fetch error; everything else is success.
		if (isTimeOut || response == null || "".equals(response)
                || "null".equals(response)||response.equals("\u6267\u884c\u9519\u8bef")||"anyType{}".equals(response)) {
            if ((response == null || "".equals(response)
                    || "null".equals(response))||"anyType{}".equals(response)) {
                text = context
                        .getString(R.string.str_tv_no_data_text);
                callback.onCourseTextResult(text, false);
            } else {
                text = context
                        .getString(R.string.str_tv_get_data_err_text);
                callback.onCourseTextResult(text, false);
            }
        } else {
            callback.onCourseTextResult(response, true);
        }
	}

}
