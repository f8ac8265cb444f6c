/*
 * Sends a composed mail through the sendMail SOAP operation and reports the outcome to
 * SendMailCallback. It builds the same encrypted fields as a draft save, with recipients and copy
 * recipients flattened from name and value vectors, plus a type field taken from resend. Creating
 * the object starts the request; handleResult turns the server's ApiResult into onSendMailSuccess
 * or onError, and any parse exception or failed call also ends in onError.
 */
package com.belsario.email.business.email.protocol.conn;

import android.content.Context;

import com.belsario.core.model.ApiResult;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.StringUtil;
import com.belsario.business.mh.affair.parser.ResultParser;
import com.belsario.email.business.email.protocol.SendMailCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentException;

public class SendMailTask extends SoapRequest {
  private SendMailCallback callback;
  public SendMailTask(Context context,String id,Vector mailToName,
          Vector mailToValue,Vector copyToName,Vector copyToValue,
          String emailTitle,String emailContent,String resend,
          SendMailCallback callback, String soapUrl, String appToken) {
    this.callback = callback;
    List<NameValuePair> props = new ArrayList<NameValuePair>();
    try {
      // id is sent as yjid alongside the recipients; account, display name and sign come from
      // UserInfoData.
      props.add(new NameValuePair("yjid", CryptUtil.encrypt(id, appToken)));
      props.add(new NameValuePair("yhm", CryptUtil.encrypt(
              UserInfoData.getInstance().getAccount(), appToken)));
      props.add(new NameValuePair("fsrxm", CryptUtil.encrypt(
              UserInfoData.getInstance().getDisplayName(), appToken)));
      props.add(new NameValuePair("sjrxm", CryptUtil.encrypt(StringUtil.vectorToString(mailToName), appToken)));
      props.add(new NameValuePair("sjrdm", CryptUtil.encrypt(StringUtil.vectorToString(mailToValue), appToken)));          
      props.add(new NameValuePair("csrxm", CryptUtil.encrypt(StringUtil.vectorToString(copyToName), appToken)));
      props.add(new NameValuePair("csrdm", CryptUtil.encrypt(StringUtil.vectorToString(copyToValue), appToken)));          
      props.add(new NameValuePair("title", CryptUtil.encrypt(emailTitle, appToken)));
      props.add(new NameValuePair("content", CryptUtil.encrypt(emailContent, appToken)));
      // The resend argument is passed through unchanged as the encrypted type field.
      props.add(new NameValuePair("type", CryptUtil.encrypt(resend, appToken)));
      
      props.add(new NameValuePair("sign", CryptUtil.encrypt(
              UserInfoData.getInstance().getSign(), appToken)));
      // apptoken is the only field sent in plain text, since the others are encrypted with it.
      props.add(new NameValuePair("apptoken", appToken));

    } catch (Exception e) {
      e.printStackTrace();
    }

    executeWithContext("http://soap.backend.example/",
            "sendMail", soapUrl, props, context);
  }

  @Override
  public void handleResult(String result, boolean failed) {
    if (!failed && result != null) {
      try {
        ApiResult apiResult = ResultParser.parse(result);
        // isSuccess decides the branch; on failure the server's message, not ErrorHandler's,
        // reaches the callback.
        if (apiResult.isSuccess()) {
          callback.onSendMailSuccess();
        } else {
          callback.onError(apiResult.getMessage());
        }
      } catch (DocumentException e) {
        ErrorHandler.handleException(e, this);
        callback.onError(ErrorHandler.getErrorMessage(result, false));
      } catch (Exception e) {
        ErrorHandler.handleException(e, this);
        callback.onError(ErrorHandler.getErrorMessage(result, false));
      }
    } else {
      // A failed call or a null body goes straight to ErrorHandler's message without parsing.
      callback.onError(ErrorHandler.getErrorMessage(result, failed));
    }
  } 
}
