/*
 * Requests StudentInfoSearch and passes the profile parsed by StudentProfileParser to a
 * PhotoCallback, for either the logged-in user or a given sid. The first constructor takes sid
 * from the stored login and sends it under the name _sid. The second takes sid from the caller and
 * sends it under the name sid. Both encrypt sid, a count of "0" and a strKey signature of sid with
 * apptoken, add apptoken unencrypted, and call executeWithContext. handleResult reports a failed
 * parse to onStudentInfoError after logging it through ErrorHandler.
 */
package com.belsario.studentinfo.business.studentinfo.service.impl;

import android.content.Context;

import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.studentinfo.business.studentinfo.parser.StudentProfileParser;
import com.belsario.studentinfo.business.studentinfo.service.PhotoCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 学生信息连接
 *
 *         StudentInfoSearch
 */
public class StudentInfoConn extends SoapRequest {

    /**
     * Both constructors set this before issuing the request, so handleResult can use it on every
     * path.
     */
    private PhotoCallback callback;

    /**
     * <pre>
     * 查询学生信息
     * 
     * _sid(登录后的session id)<br>strKey(加密字符串)
     * 
     * </pre>
     */
    public StudentInfoConn(Context context,PhotoCallback callback,String ak,String apptoken) {
        this.callback = callback;
        List<NameValuePair> nvp = new ArrayList<NameValuePair>();

        // sid starts as the stored user key and is both the encrypted parameter and the signed
        // value.
        String sid = UserInfoData.initInstance(context).getUserKey();

        String id = "StudentInfoSearch";
        String[] ids = id.split(",");
        // Only an id that splits into two or more comma parts replaces sid, using the setting
        // named by the second part; the id here is a single part.
        if (ids != null && ids.length > 1) {
            String type = ids[0];
            String name = ids[1];
            sid = UserInfoData.getInstance().getSettingValue(name);
        }

        try{
            // This constructor names the parameter _sid, and the constructor for another person's
            // number names it sid. Apart from that name, the two differ only in where sid comes
            // from.
            nvp.add(new NameValuePair("_sid", CryptUtil.encrypt(sid,apptoken)));
            nvp.add(new NameValuePair("count", CryptUtil.encrypt("0",apptoken)));
            // The signature covers the plain sid and is then encrypted with apptoken.
            String strKey = UserInfoData.initInstance(context).signWithSecret(sid);
            nvp.add(new NameValuePair("strKey",CryptUtil.encrypt(strKey,apptoken)));
            nvp.add(new NameValuePair("apptoken",apptoken));

        }catch(Exception e){
            // A failure while encrypting or signing is printed and swallowed, and the request is
            // sent with the pairs added before it.
            e.printStackTrace();
        }

        Logger.log("GetStudentInfoConn", "sid = ***");

        executeWithContext("http://service.campus.example/", "StudentInfoSearch", ak,nvp,context);
    }

    /**
     * <pre>
     * 查询他人（学号 sid）的学生信息
     * 
     * sid(学号)<br>count(查询数量)<br>strKey(加密字符串)
     * 
     * </pre>
     */
    public StudentInfoConn(Context context,PhotoCallback callback,String ak,String sid,String apptoken) {
        // sid comes from the caller rather than the stored login. The strKey signature is still
        // produced by the UserInfoData of this context.
        this.callback = callback;
        List<NameValuePair> nvp = new ArrayList<NameValuePair>();

        try{
            nvp.add(new NameValuePair("sid", CryptUtil.encrypt(sid,apptoken)));
            nvp.add(new NameValuePair("count", CryptUtil.encrypt("0",apptoken)));
            String strKey = UserInfoData.initInstance(context).signWithSecret(sid);
            nvp.add(new NameValuePair("strKey",CryptUtil.encrypt(strKey,apptoken)));
            nvp.add(new NameValuePair("apptoken",apptoken));

        }catch(Exception e){
            e.printStackTrace();
        }

        Logger.log("GetStudentInfoConn", "sid = ***");

        executeWithContext("http://service.campus.example/", "StudentInfoSearch", ak,nvp,context);
    }


    @Override
    public void handleResult(String result, boolean hasError) {
        Logger.log("GetStudentInfoConn", "response = " + result);
        // A null reply or the 执行错误 text counts as an error even when hasError is false;
        // getErrorMessage receives the original flag.
        if (hasError || result == null || result.equals("执行错误")) {
            callback.onStudentInfoError(ErrorHandler.getErrorMessage(result, hasError));
        } else {
            try {
                callback.onStudentInfoResponse(StudentProfileParser.parse(result));
            } catch (DocumentException e) {
                // Besides logging, the failure is reported as getErrorMessage(result, false), so
                // the callback also hears back when parsing fails.
                ErrorHandler.handleException(e, this);
                callback.onStudentInfoError(ErrorHandler.getErrorMessage(result, false));
            } catch (Exception e) {
                ErrorHandler.handleException(e, this);
                // The same happens for non-XML exceptions, including any exception thrown inside
                // onStudentInfoResponse.
                callback.onStudentInfoError(ErrorHandler.getErrorMessage(result, false));
            }
        }
    }

}
