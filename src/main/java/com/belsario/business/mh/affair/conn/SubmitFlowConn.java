/*
 * Submits one step of an affair's workflow. The constructor builds the request and sends it at
 * once, and handleResult turns the reply into either showDone or showError on a
 * FlowActionCallback. Every caller value, plus the user's account and sign from UserInfoData, is
 * encrypted with the app token, and only the token is sent as is. Each failure path, whether a
 * transport error, a server refusal or a parse error, ends in a showError call.
 */
package com.belsario.business.mh.affair.conn;

import android.content.Context;

import com.belsario.business.mh.affair.parser.ResultParser;
import com.belsario.business.mh.affair.callback.FlowActionCallback;
import com.belsario.core.model.ApiResult;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 
 * 提交流程
 *
 */
public class SubmitFlowConn extends SoapRequest {
    /**
     * Receives the outcome; it is assigned before the request is sent so that handleResult can
     * reach it.
     */
    private FlowActionCallback callback;

    public SubmitFlowConn(Context context, String affairId, String nextstepid,
                    String user, String comment, String tableName, String ftzd, String ftfs,
                    String zid, FlowActionCallback cb, String serverUrl, String appToken) {
            this.callback = cb;
            String enc = "doSubmitFlowNew";
            List<NameValuePair> para = new ArrayList<NameValuePair>();
            // The parameter names and their order form the doSubmitFlowNew call; each value is
            // encrypted with the same token that is also sent in plain text as apptoken.
            try {
                    para.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData
                                    .getInstance().getAccount(), appToken)));
                    para.add(new NameValuePair("id", CryptUtil.encrypt(affairId, appToken)));
                    para.add(new NameValuePair("nextid", CryptUtil.encrypt(nextstepid,
                                    appToken)));

                    para
                                    .add(new NameValuePair("nextuser", CryptUtil.encrypt(user,
                                                    appToken)));
                    para.add(new NameValuePair("comment", CryptUtil.encrypt(comment,
                                    appToken)));
                    para.add(new NameValuePair("tablename", CryptUtil.encrypt(tableName,
                                    appToken)));
                    para.add(new NameValuePair("ftzd", CryptUtil.encrypt(ftzd, appToken)));
                    para.add(new NameValuePair("ftfs", CryptUtil.encrypt(ftfs, appToken)));
                    para.add(new NameValuePair("zid", CryptUtil.encrypt(zid, appToken)));
                    para.add(new NameValuePair("sign", CryptUtil.encrypt(
                                    UserInfoData.getInstance().getSign(), appToken)));
                    para.add(new NameValuePair("apptoken", appToken));
            } catch (Exception e) {

                    e.printStackTrace();
            }
            // The sign is masked in the log, while the other submitted values are logged
            // unencrypted.
            Logger.log("SubmitAffairConn", "id = " + affairId);
            Logger.log("SubmitAffairConn", "nextid = " + nextstepid);
            Logger.log("SubmitAffairConn", "nextuser = " + user);
            Logger.log("SubmitAffairConn", "comment = " + comment);
            Logger.log("SubmitAffairConn", "sign = ***");
            this.executeWithContext("http://service.oa.com/", enc, serverUrl, para,
                            context);
    }

    @Override
    public void handleResult(String response, boolean error) {
            // The raw response is logged before any check, so a null reply is logged too.
            Logger.log("SubmitAffairConn response", response);
            if (error || response == null) {
                    callback.showError(ErrorHandler.getErrorMessage(response, error));
                    return;
            }

            try {
                    ApiResult result = ResultParser.parse(response);
                    // A reply that parses can still report a refusal; its message is shown as the
                    // error text.
                    if (!result.isSuccess()) {
                            callback.showError(result.getMessage());
                    } else {
                            callback.showDone();
                    }
            } catch (DocumentException e) {
                    ErrorHandler.handle(e, this);
                    // A parse failure is passed to ErrorHandler and then shown with the message
                    // derived from the raw response, with the error flag false because the
                    // transport itself succeeded.
                    callback.showError(ErrorHandler.getErrorMessage(response, false));
            } catch (Exception e) {
                    ErrorHandler.handle(e, this);
                    callback.showError(ErrorHandler.getErrorMessage(response, false));

            }
    }
}
