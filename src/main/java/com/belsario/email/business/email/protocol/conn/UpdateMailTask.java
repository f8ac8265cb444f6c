/*
 * Sends one or more mail ids to the updateMailByID SOAP operation and reports success or failure
 * to UpdateMailCallback. The ids are joined into a single string, trimmed and sent encrypted as
 * eid with the encrypted account and sign. The constructor starts the request, and handleResult
 * maps the server's ApiResult to onUpdateMailSuccess or onError.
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
import com.belsario.email.business.email.protocol.UpdateMailCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class UpdateMailTask extends SoapRequest {
  private UpdateMailCallback callback;
  public UpdateMailTask(Context context,String[] id,
          UpdateMailCallback callback, String soapUrl, String appToken) {
    this.callback = callback;
    
    List<NameValuePair> props = new ArrayList<NameValuePair>();
    try {
      props.add(new NameValuePair("yhm", CryptUtil.encrypt(
              UserInfoData.getInstance().getAccount(), appToken)));
      // All ids travel in one field; trim drops any leading or trailing whitespace that
      // arrayToString leaves around the joined text.
      props.add(new NameValuePair("eid", CryptUtil.encrypt(StringUtil.arrayToString(id).trim(), appToken)));
      
      props.add(new NameValuePair("sign", CryptUtil.encrypt(
              UserInfoData.getInstance().getSign(), appToken)));
      props.add(new NameValuePair("apptoken", appToken));

    } catch (Exception e) {
      e.printStackTrace();
    }

    executeWithContext("http://soap.backend.example/",
            "updateMailByID", soapUrl, props, context);
  }

  @Override
  public void handleResult(String result, boolean failed) {
    if (!failed && result != null) {
      try {
        ApiResult apiResult = ResultParser.parse(result);
        // A parsed reply that is not a success passes the server's message to onError.
        if (apiResult.isSuccess()) {
          callback.onUpdateMailSuccess();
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
      // Failed or null results skip ResultParser entirely.
      callback.onError(ErrorHandler.getErrorMessage(result, failed));
    }
  } 
}
