/*
 * Loads the grade list. The constructor sends only an encrypted count of 0 and the plain token,
 * with no signature, through executeWithContext to the given base URL. handleResult reports a
 * failure flag, a null body or the escaped marker string through onGradesFailed with an
 * ErrorHandler message. A body that parses is reported through onGradesLoaded.
 */
package com.belsario.coursetask.business.coursetask.listener.request;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.coursetask.business.coursetask.listener.GradeListListener;
import com.belsario.coursetask.business.coursetask.model.CoursetaskDataManager;
import com.belsario.coursetask.business.coursetask.parser.CourseMetaParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 获取年级列表
 */
public class GradeListRequest extends SoapRequest {

    private GradeListListener listener;

    /**
     * The Context parameter is named activity but is only passed on to executeWithContext.
     */
    public GradeListRequest(Context activity,GradeListListener listener,String baseUrl,String token) {
    		super();
        this.listener = listener;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        try {
            params.add(new NameValuePair("count", CryptUtil.encrypt("0",
                    token)));
            params.add(new NameValuePair("apptoken", token));
        } catch (Exception e) {
            e.printStackTrace();
        }
        executeWithContext("http://soap.example/", "GetGradeList",
        		baseUrl, params,
                activity);
    }

    @Override
    public void handleResult(String responseStr, boolean isTimeOut) {
        // Checks run left to right, so responseStr.equals is reached only for a non-null body.
        if (isTimeOut || (responseStr == null)
                || responseStr.equals("\u6267\u884c\u9519\u8bef")) {
            listener.onGradesFailed(ErrorHandler.getErrorMessage(
                    responseStr, isTimeOut));
        } else {
            try {
                // Failed parsing is passed to ErrorHandler and onGradesFailed; no list is delivered.
                List list = CourseMetaParser.parseGrades(responseStr);
                // The listener is handed the CoursetaskDataManager singleton instance.
                listener.onGradesLoaded(CoursetaskDataManager.getInstance());
            } catch (DocumentException e1) {
                ErrorHandler.handleException(e1, this);
                listener.onGradesFailed(ErrorHandler.getErrorMessage(responseStr, isTimeOut));
            } catch (Exception e2) {
                ErrorHandler.handleException(e2, this);
                listener.onGradesFailed(ErrorHandler.getErrorMessage(responseStr, isTimeOut));
            }
        }
    }
}
