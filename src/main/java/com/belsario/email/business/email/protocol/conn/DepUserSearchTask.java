/*
 * Sends a search by name to the getDepAndUserInfoForSearch SOAP operation and reports the parsed
 * answer through DepUserCallback. The constructor builds the parameters and starts the request at
 * once, so creating the object is what issues the call. handleResult then either passes
 * DepUserParser's result to onDepUserLoaded or sends onError a message built by ErrorHandler.
 */
package com.belsario.email.business.email.protocol.conn;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.email.business.email.parser.DepUserParser;
import com.belsario.email.business.email.protocol.DepUserCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class DepUserSearchTask extends SoapRequest {
  private DepUserCallback callback;
  public DepUserSearchTask(Context context,String name, DepUserCallback callback,
          String soapUrl, String appToken) {
    // Stored before the request starts so handleResult can reach it.
    this.callback = callback;

    List<NameValuePair> props = new ArrayList<NameValuePair>();
    try {
      props.add(new NameValuePair("yhm", CryptUtil.encrypt(
              UserInfoData.getInstance().getAccount(), appToken)));
      props.add(new NameValuePair("name", CryptUtil.encrypt(name, appToken)));

      props.add(new NameValuePair("sign", CryptUtil.encrypt(
              UserInfoData.getInstance().getSign(), appToken)));
      // The token itself goes unencrypted, while every other value above is encrypted with it.
      props.add(new NameValuePair("apptoken", appToken));
    } catch (Exception e) {
      e.printStackTrace();
    }

    executeWithContext("http://soap.backend.example/",
            "getDepAndUserInfoForSearch", soapUrl, props, context);
  }

  @Override
  public void handleResult(String result, boolean failed) {
    // A failed call or a null body skips parsing and reports ErrorHandler's message for that
    // result and flag.
    if (!failed && result != null) {
      try {
        callback.onDepUserLoaded(DepUserParser.parse(result));
      } catch (DocumentException e) {
        ErrorHandler.handleException(e, this);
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
