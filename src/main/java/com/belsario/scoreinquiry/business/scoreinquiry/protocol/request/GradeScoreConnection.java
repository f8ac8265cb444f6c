/*
 * Sends the graded-exam SOAP request and passes the parsed reply to a GradeScoreCallback. The
 * constructor builds the parameters and calls execute, so constructing the object is what sends
 * the request. handleResult turns an error flag, a null reply or the fixed server error text into
 * onError. Otherwise it parses the reply with ScoreListParser and calls setAllItems.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.protocol.request;

import android.content.Context;

import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.scoreinquiry.business.scoreinquiry.protocol.GradeScoreCallback;
import com.belsario.scoreinquiry.business.scoreinquiry.parser.ScoreListParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class GradeScoreConnection extends SoapRequest  {
    private GradeScoreCallback callback;
    
    public GradeScoreConnection(Context context, GradeScoreCallback callback, String url, String mid) {
        this.callback = callback;

        
        // The user key is encrypted with mid, the app key from the caller. count is always "0",
        // strKey is the signed user key (also encrypted), and apptoken carries mid unencrypted.
        List params = new ArrayList();
        String sid = UserInfoData.initInstance(context).getUserKey();
        String resInfo="GradeScoreInfoSearch";

        String[] parts = resInfo.split(",");
        if (parts != null && parts.length > 1) {
            String tag = parts[0];
            String key = parts[1];
            sid = UserInfoData.getInstance().getSettingValue(key);
        }
    
        int index=0;
    
        try {
            params.add(new NameValuePair("sid", CryptUtil.encrypt(sid, mid)));
            params.add(new NameValuePair("count", CryptUtil.encrypt(index+"", mid)));
            params.add(new NameValuePair("strKey", CryptUtil.encrypt(UserInfoData.initInstance(context).signWithSecret(sid), mid)));
            params.add(new NameValuePair("apptoken", mid));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The namespace and method name select the graded-exam operation on the service at url.
        execute("http://ws.portal.example/", "GradeScoreInfoSearch", url, params, context);

    }
    
    @Override
    public void handleResult(String result, boolean isError) {
        // Each of these cases reports through onError with a message from ErrorHandler; the list
        // screen answers by loading the course list anyway.
        if (isError || result == null || result.equals("执行错误")) {
            this.callback.onError(ErrorHandler.getMessage(result, isError));
            
            return;
        }
        
        // Parse errors take the same onError path as a failed request, so the caller sees a single
        // error route.
        try {
            List<Object> items = ScoreListParser.parseScoreList(result);
            callback.setAllItems(items);
        } catch (DocumentException e) {
            ErrorHandler.handle(e, this);
            this.callback.onError(ErrorHandler.getMessage(result, isError));
           
        } catch (Exception e) {
            ErrorHandler.handle(e, this);
            this.callback.onError(ErrorHandler.getMessage(result, isError));
        }
    
    }
}
