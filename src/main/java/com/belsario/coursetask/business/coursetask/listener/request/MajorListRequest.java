/*
 * Loads the majors of one school. The constructor encrypts the school code and a count of 0 with
 * the token, signs the school code, and passes everything with the base URL to executeWithContext.
 * handleResult resets the shared CoursetaskDataManager, parses the body, and hands the singleton
 * to onMajorsLoaded. A timeout, a null body, the escaped marker string or any parse exception goes
 * to onMajorsFailed.
 */
package com.belsario.coursetask.business.coursetask.listener.request;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.coursetask.business.coursetask.listener.MajorListListener;
import com.belsario.coursetask.business.coursetask.model.CoursetaskDataManager;
import com.belsario.coursetask.business.coursetask.parser.CourseMetaParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 获取专业列表
 */
public class MajorListRequest extends SoapRequest {

    private MajorListListener listener;

    /**
     * The school code comes before the listener here, an argument order different from the other
     * request constructors.
     */
    public MajorListRequest(Context context,
            String schoolCode, MajorListListener listener,String baseUrl,
            String token) {
    	super();
        this.listener = listener;

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        try {
            params.add(new NameValuePair("schoolCode", CryptUtil.encrypt(
                    schoolCode, token)));
            params.add(new NameValuePair("count", CryptUtil.encrypt("0",
                    token)));
            // The signed message is the school code alone, with no count or separator.
            String strKey = UserInfoData.getInstance().signWithSecret(schoolCode);
            params.add(new NameValuePair("strKey", CryptUtil.encrypt(strKey, token)));
            params.add(new NameValuePair("apptoken", token));
        } catch (Exception e) {
            e.printStackTrace();
        }
        executeWithContext("http://soap.example/", "GetMajorList",
        		baseUrl, params,
                context);
    }

    @Override
    public void handleResult(String responseStr, boolean isTimeOut) {
        if (isTimeOut || (responseStr == null)
                || responseStr.equals("\u6267\u884c\u9519\u8bef")) {
            listener.onMajorsFailed(ErrorHandler
                    .getErrorMessage(responseStr, isTimeOut));
        } else {
            try {
                // The reset runs before parsing, so if the parse then throws, the singleton stays
                // in its reset state and the listener gets onMajorsFailed.
                CoursetaskDataManager.getInstance().reset();
                List list = CourseMetaParser.parseMajors(responseStr);
                listener.onMajorsLoaded(CoursetaskDataManager.getInstance());
            } catch (DocumentException e1) {
                e1.printStackTrace();
                ErrorHandler.handleException(e1, this);
                listener.onMajorsFailed(ErrorHandler.getErrorMessage(responseStr, isTimeOut));
            } catch (Exception e2) {
                e2.printStackTrace();
                ErrorHandler.handleException(e2, this);
                listener.onMajorsFailed(ErrorHandler.getErrorMessage(responseStr, isTimeOut));
            }
        }
    }
}
