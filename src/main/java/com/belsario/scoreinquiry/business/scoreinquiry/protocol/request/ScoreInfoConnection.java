/*
 * Sends the per-course detail SOAP request for one course id and passes the parsed ScoreItem to a
 * ScoreDetailCallback. The constructor builds the parameters and calls execute, so creating the
 * object sends the request. handleResult reports failures through onDetailFailed and a parsed
 * detail through showScoreDetail.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.protocol.request;

import android.content.Context;

import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.scoreinquiry.business.scoreinquiry.model.ScoreItem;
import com.belsario.scoreinquiry.business.scoreinquiry.protocol.ScoreDetailCallback;
import com.belsario.scoreinquiry.business.scoreinquiry.parser.ScoreDetailParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class ScoreInfoConnection extends SoapRequest {
    private ScoreDetailCallback callback;
    
    public ScoreInfoConnection(Context context, ScoreDetailCallback callback, 
                                String id, String url, String mid) {
        this.callback = callback;

        
        List params = new ArrayList();
        String sid = UserInfoData.initInstance(context).getUserKey();
        String resInfo="ScoreInfoSearch";

        String[] parts = resInfo.split(",");
        if (parts != null && parts.length > 1) {
            String tag = parts[0];
            String key = parts[1];
            sid = UserInfoData.getInstance().getSettingValue(key);
        }
    
        int index=0;
    
        try {
            params.add(new NameValuePair("sid", CryptUtil.encrypt(sid, mid)));
            // classId is the course id from the detail screen, encrypted with mid like the user
            // key.
            params.add(new NameValuePair("classId", CryptUtil.encrypt(id, mid)));
            params.add(new NameValuePair("count", CryptUtil.encrypt(index+"", mid)));
            // The signed text joins the user key and the course id with '&'; for example, user key
            // "u1" and id "c9" sign "u1&c9". The signature is then encrypted with mid.
            params.add(new NameValuePair("strKey", CryptUtil.encrypt(UserInfoData.initInstance(context).signWithSecret(new StringBuilder(String.valueOf(sid)).append("&").append(id).toString()), mid)));
            params.add(new NameValuePair("apptoken", mid));

        } catch (Exception e) {
            e.printStackTrace();
        }


       execute("http://ws.portal.example/", "ScoreInfoSearch", url, params, context);
    }
    
    @Override
    public void handleResult(String result, boolean isError) {
        // The raw reply is logged before any checks.
        Logger.debug("GetScoreinquiryDetailConn", result);
        
        // "anyType{}" is also treated as a failure here, unlike in the other two requests, so an
        // empty detail reply shows the empty view.
        if (isError || result == null || result.equals("执行错误") || "anyType{}".equals(result)) {
            this.callback.onDetailFailed(ErrorHandler.getMessage(result, isError));
            
            return;
        }
        
        try {
            ScoreItem item = ScoreDetailParser.parseScoreDetail(result);
            this.callback.showScoreDetail(item);
        } catch (DocumentException e) {
            // A parse error reports through onDetailFailed; any other exception reaches only
            // ErrorHandler, and no callback runs.
            ErrorHandler.handle(e, this);
            this.callback.onDetailFailed(ErrorHandler.getMessage(result, isError));
           
        } catch (Exception e) {
            ErrorHandler.handle(e, this);
        }
    
    }
}
