/*
 * Requests GetTeacherInfoSearch and passes the reply, parsed by TeacherInfoParser, to a
 * TeacherCallback, for either the logged-in user or a given staff sid. The first constructor sends
 * the stored user key under _sid. The second sends the caller's sid under sid. Both encrypt sid, a
 * count of "0" and a strKey signature of sid with apptoken, add apptoken unencrypted, and call
 * executeWithContext. handleResult reports any parse failure to onTeacherInfoError as well as
 * logging it.
 */
package com.belsario.studentinfo.business.studentinfo.service.impl;

import android.content.Context;

import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.studentinfo.business.studentinfo.parser.TeacherInfoParser;
import com.belsario.studentinfo.business.studentinfo.service.TeacherCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 教师信息连接
 */
public class TeacherInfoConn extends SoapRequest {

    /**
     * Both constructors assign this before the request is issued.
     */
    private TeacherCallback callback;

    /**
     * <pre>
     * 获取教师信息
     * 
     * _sid(登录后的session id)<br>count(查询数量)<br>strKey(加密字符串)
     * 
     * </pre>
     */
    public TeacherInfoConn(Context context,TeacherCallback callback,String ak,String apptoken) {
        this.callback = callback;
        List<NameValuePair> nvp = new ArrayList<NameValuePair>();

        // sid starts as the stored user key.
        String sid = UserInfoData.initInstance(context).getUserKey();
        String id = "GetTeacherInfoSearch";
        String[] ids = id.split(",");
        // Only an id that splits into two or more comma parts replaces sid, taking the setting
        // named by the second part.
        if (ids != null && ids.length > 1) {
            String type = ids[0];
            String name = ids[1];
            sid = UserInfoData.getInstance().getSettingValue(name);
        }

        try{
            // The parameter name is _sid here and sid in the second constructor.
            nvp.add(new NameValuePair("_sid", CryptUtil.encrypt(sid,apptoken)));
            nvp.add(new NameValuePair("count",CryptUtil.encrypt("0",apptoken)));
            // The signature is computed over the plain sid, then encrypted with apptoken like sid
            // and count.
            nvp.add(new NameValuePair("strKey", CryptUtil.encrypt(UserInfoData.initInstance(context)
                    .signWithSecret(sid),apptoken)));
            nvp.add(new NameValuePair("apptoken",apptoken));

        }catch (Exception e){
            // An exception while building the pairs is printed, and the request still goes out
            // with the pairs added so far.
            e.printStackTrace();
        }
        Logger.log("GetTeacherInfoConn", "sid = ***");
        executeWithContext("http://service.campus.example/", "GetTeacherInfoSearch",ak, nvp,context);
    }

    /**
     * <pre>
     * 查询他人（工号 sid）的教师信息
     * 
     * sid(工号)<br>count(查询数量)<br>strKey(加密字符串)
     * 
     * </pre>
     */
    public TeacherInfoConn(Context context,TeacherCallback callback,String ak,String sid,String apptoken) {
        // sid is the caller's value, not the stored login; the strKey signature still comes from
        // this context's UserInfoData.
        this.callback = callback;
        List<NameValuePair> nvp = new ArrayList<NameValuePair>();

        try{
            nvp.add(new NameValuePair("sid", CryptUtil.encrypt(sid,apptoken)));
            nvp.add(new NameValuePair("count",CryptUtil.encrypt("0",apptoken)));
            nvp.add(new NameValuePair("strKey", CryptUtil.encrypt(UserInfoData.initInstance(context)
                    .signWithSecret(sid),apptoken)));
            nvp.add(new NameValuePair("apptoken",apptoken));

        }catch (Exception e){
            // As in the first constructor, a failure here leaves nvp with only the pairs added
            // before it.
            e.printStackTrace();
        }
        Logger.log("GetTeacherInfoConn", "sid = ***");
        executeWithContext("http://service.campus.example/", "GetTeacherInfoSearch",ak, nvp,context);
    }

    @Override
    public void handleResult(String result, boolean hasError) {
        Logger.log("GetTeacherInfoConn", "response = " + result);
        // Null and the 执行错误 text count as errors even when hasError is false; getErrorMessage
        // receives the original flag.
        if (hasError || result == null || result.equals("执行错误")) {
            callback.onTeacherInfoError(ErrorHandler.getErrorMessage(result, hasError));
        } else {
            try {
                callback.onTeacherInfoResponse(TeacherInfoParser.parse(result));
            } catch (DocumentException e) {
                ErrorHandler.handleException(e, this);
                // A failed parse is both logged and reported with getErrorMessage(result, false),
                // so the callback always gets an outcome.
                callback.onTeacherInfoError(ErrorHandler.getErrorMessage(result, false));
            } catch (Exception e) {
                ErrorHandler.handleException(e, this);
                // This also covers exceptions thrown from onTeacherInfoResponse, which then lead
                // to an error call as well.
                callback.onTeacherInfoError(ErrorHandler.getErrorMessage(result, false));
            }
        }
    }

}
