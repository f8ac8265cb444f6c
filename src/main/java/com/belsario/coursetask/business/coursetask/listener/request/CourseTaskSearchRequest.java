/*
 * Searches course tasks by specialty, grade, term and major direction. The constructor encrypts
 * each filter and a fixed count of 0 with the user token, signs the filters joined by ampersands,
 * and passes the parameters with the base URL to executeWithContext. handleResult sends a failure
 * flag, a null body or the escaped marker string to onRequestFailed, and parses any other body
 * into a list of CourseTask objects for onResultsLoaded. Parse failures of any kind also end in
 * onRequestFailed.
 */
package com.belsario.coursetask.business.coursetask.listener.request;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.coursetask.business.coursetask.listener.CourseSearchListener;
import com.belsario.coursetask.business.coursetask.parser.CourseListParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class CourseTaskSearchRequest extends SoapRequest {
    private CourseSearchListener listener;

    /**
     * The instituteCode argument is not placed in the parameters.
     */
    public CourseTaskSearchRequest(Context context, 
	    CourseSearchListener listener,
			String instituteCode, String specialtyCode, String zyfx, String grade, String term,
			String baseUrl, String userToken) {
    super();
        this.listener = listener;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        try {
            params.add(new NameValuePair("specialtyCode", CryptUtil
                    .encrypt(specialtyCode, userToken)));

            params.add(new NameValuePair("grade", CryptUtil
                    .encrypt(grade, userToken)));

            params.add(new NameValuePair("inTerm", CryptUtil.encrypt(term,
                    userToken)));
            params.add(new NameValuePair("zyfx", CryptUtil.encrypt(zyfx,
                    userToken)));
            params.add(new NameValuePair("count", CryptUtil.encrypt("0",
                    userToken)));
            // The signed message uses its own fixed order, which differs from the order the
            // parameters are added: specialty 0801, grade 2020, term 1 and direction A give
            // 0801&2020&1&A. Java string concatenation turns a null filter into the text null.
            String strMsg = specialtyCode + "&" + grade + "&" + term + "&" + zyfx;
            String strKey = UserInfoData.getInstance()
                    .signWithSecret(strMsg);
            params.add(new NameValuePair("strKey", CryptUtil.encrypt(strKey,
                    userToken)));
            params.add(new NameValuePair("apptoken", userToken));
        } catch (Exception e) {
            e.printStackTrace();
        }
        executeWithContext("http://soap.example/", "CourseTaskSearch",
                baseUrl, params, context);
    }

    @Override
    public void handleResult(String responseStr, boolean isTimeOut) {
        // A timeout is reported even when a body is present; an empty body is not tested here and
        // fails later in the parser.
        if (isTimeOut || responseStr == null
                || responseStr.equals("\u6267\u884c\u9519\u8bef")) {
            listener.onRequestFailed(ErrorHandler.getErrorMessage(responseStr, isTimeOut));
        } else {
            try {
                List list = CourseListParser
                        .parseCourseList(responseStr);
                // Each CourseTask in the list carries only id, name and credit, as set by
                // CourseListParser.
                listener.onResultsLoaded(list);
            } catch (DocumentException e1) {
                // A parse failure goes to ErrorHandler and then to onRequestFailed.
                ErrorHandler.handleException(e1, this);
                listener.onRequestFailed(ErrorHandler.getErrorMessage(responseStr, isTimeOut));
            }catch(Exception e2){
                ErrorHandler.handleException(e2, this);
                listener.onRequestFailed(ErrorHandler.getErrorMessage(responseStr, isTimeOut));
            }
        }
    }
}
