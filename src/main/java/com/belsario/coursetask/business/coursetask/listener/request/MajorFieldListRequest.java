/*
 * Loads the major directions for one grade and specialty. The constructor encrypts both values and
 * a count of 0 with the token, adds an encrypted signature of grade and specialty, and calls
 * executeWithContext on the configured server URL plus the fixed service path. handleResult
 * reports the CoursetaskDataManager singleton through onDirectionsLoaded once the body parses.
 * Every failure goes to onDirectionsFailed with an ErrorHandler message.
 */
package com.belsario.coursetask.business.coursetask.listener.request;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.ServerConfig;
import com.belsario.coursetask.business.coursetask.listener.MajorFieldListListener;
import com.belsario.coursetask.business.coursetask.model.CoursetaskDataManager;
import com.belsario.coursetask.business.coursetask.parser.CourseMetaParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 获取专业方向列表
 */
public class MajorFieldListRequest extends SoapRequest {

    private MajorFieldListListener listener;

    public MajorFieldListRequest(Context context,
			MajorFieldListListener listener,
			String grade, String specialtyCode, String token) {
    	super();
		this.listener = listener;
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
        try {
            params.add(new NameValuePair("grade", CryptUtil.encrypt(
            		grade, token)));
            // The key is sent as SpecialtyCode with a capital S, unlike the lowercase
            // specialtyCode of the search request.
            params.add(new NameValuePair("SpecialtyCode", CryptUtil.encrypt(
            		specialtyCode, token)));
            params.add(new NameValuePair("count", CryptUtil.encrypt("0",
                    token)));
            // The signed message is grade, then specialty, joined by an ampersand: grade 2020 with
            // specialty 0801 gives 2020&0801.
            String strMsg = grade + "&" + specialtyCode;
            String strKey = UserInfoData.getInstance().signWithSecret(strMsg);
            params.add(new NameValuePair("strKey", CryptUtil.encrypt(strKey, token)));
            params.add(new NameValuePair("apptoken", token));
        } catch (Exception e) {
            e.printStackTrace();
        }
        executeWithContext("http://soap.example/", "GetMajorFieldList",
        		ServerConfig.getServerUrl(context)+ "/zftal-mobile/webservice/jw/EducationalPortXMLService", params,
                context);
	}

	

    @Override
    public void handleResult(String responseStr, boolean isTimeOut) {
        // A timeout, a null body or the escaped marker string is a failure; an empty body goes on
        // to the parser.
        if (isTimeOut || (responseStr == null)
                || responseStr.equals("\u6267\u884c\u9519\u8bef")) {
            listener.onDirectionsFailed(ErrorHandler
                    .getErrorMessage(responseStr, isTimeOut));
        } else {
            try {
                List list = CourseMetaParser.parseMajorFields(responseStr);
                // The listener receives the singleton instance, not the list the parser returned.
                listener.onDirectionsLoaded(CoursetaskDataManager.getInstance());
            } catch (DocumentException e1) {
                e1.printStackTrace();
                ErrorHandler.handleException(e1, this);
                listener.onDirectionsFailed(ErrorHandler.getErrorMessage(responseStr, isTimeOut));
            } catch (Exception e2) {
                e2.printStackTrace();
                ErrorHandler.handleException(e2, this);
                listener.onDirectionsFailed(ErrorHandler.getErrorMessage(responseStr, isTimeOut));
            }
        }
    }
}
