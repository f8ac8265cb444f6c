/*
 * Saves a composed mail as a draft through the saveToDraft SOAP operation and reports the outcome
 * to SaveDraftCallback. Recipients and copy recipients arrive as separate name and value vectors,
 * each flattened by StringUtil.vectorToString before encryption. The constructor starts the
 * request, and handleResult reads the server's ApiResult to choose between onSaveDraftSuccess and
 * onError.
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
import com.belsario.email.business.email.protocol.SaveDraftCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentException;

public class SaveDraftTask extends SoapRequest {
  private SaveDraftCallback callback;
  public SaveDraftTask(Context context,String id,Vector mailToName,
          Vector mailToValue,Vector copyToName,Vector copyToValue,
          String emailTitle,String emailContent,
          SaveDraftCallback callback, String soapUrl, String appToken) {
    this.callback = callback;
    List<NameValuePair> props = new ArrayList<NameValuePair>();
    try {
      // The draft id goes first as yjid; every value except apptoken is encrypted with the token.
      props.add(new NameValuePair("yjid", CryptUtil.encrypt(id, appToken)));
      props.add(new NameValuePair("yhm", CryptUtil.encrypt(
              UserInfoData.getInstance().getAccount(), appToken)));
      // The sender's display name is read from the shared UserInfoData, not passed in.
      props.add(new NameValuePair("fsrxm", CryptUtil.encrypt(
              UserInfoData.getInstance().getDisplayName(), appToken)));
      // Each vector becomes one string field; the To lists use sjr prefixes and the copy lists csr
      // prefixes.
      props.add(new NameValuePair("sjrxm", CryptUtil.encrypt(StringUtil.vectorToString(mailToName), appToken)));
      props.add(new NameValuePair("sjrdm", CryptUtil.encrypt(StringUtil.vectorToString(mailToValue), appToken)));          
      props.add(new NameValuePair("csrxm", CryptUtil.encrypt(StringUtil.vectorToString(copyToName), appToken)));
      props.add(new NameValuePair("csrdm", CryptUtil.encrypt(StringUtil.vectorToString(copyToValue), appToken)));          
      props.add(new NameValuePair("title", CryptUtil.encrypt(emailTitle, appToken)));
      props.add(new NameValuePair("content", CryptUtil.encrypt(emailContent, appToken)));
      
      props.add(new NameValuePair("sign", CryptUtil.encrypt(
              UserInfoData.getInstance().getSign(), appToken)));
      props.add(new NameValuePair("apptoken", appToken));

    } catch (Exception e) {
      e.printStackTrace();
    }

    executeWithContext("http://soap.backend.example/",
            "saveToDraft", soapUrl, props, context);
  }

  @Override
  public void handleResult(String result, boolean failed) {
    if (!failed && result != null) {
      try {
        ApiResult apiResult = ResultParser.parse(result);
        // A well-formed reply can still report failure, in which case the server's own message is
        // passed on.
        if (apiResult.isSuccess()) {
          callback.onSaveDraftSuccess();
        } else {
          callback.onError(apiResult.getMessage());
        }
      } catch (DocumentException e) {
        ErrorHandler.handleException(e, this);
        // Any exception while parsing reports ErrorHandler's message for the body, with failed set
        // to false.
        callback.onError(ErrorHandler.getErrorMessage(result, false));
      } catch (Exception e) {
        ErrorHandler.handleException(e, this);
        callback.onError(ErrorHandler.getErrorMessage(result, false));
      }
    } else {
      callback.onError(ErrorHandler.getErrorMessage(result, failed));
    }
  } 
}
