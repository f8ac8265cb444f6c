/*
 * Requests department data from the getFirstDepInfo SOAP operation, sending only the encrypted
 * account and sign plus the plain app token. The constructor starts the request, and handleResult
 * passes FirstDepParser's result to DepCallback.onDepLoaded. A malformed document, a failed call
 * or a null body reaches onError with ErrorHandler's message.
 */
package com.belsario.email.business.email.protocol.conn;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.email.business.email.parser.FirstDepParser;
import com.belsario.email.business.email.protocol.DepCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class FirstDepInfoTask extends SoapRequest {
  private DepCallback callback;
  public FirstDepInfoTask(Context context, DepCallback callback, String soapUrl,
          String appToken) {

    // Stored before the request starts so the result handler can reach it.
    this.callback = callback;

    List<NameValuePair> props = new ArrayList<NameValuePair>();
    try {
      props.add(new NameValuePair("yhm", CryptUtil.encrypt(
              UserInfoData.getInstance().getAccount(), appToken)));
      props.add(new NameValuePair("sign", CryptUtil.encrypt(
              UserInfoData.getInstance().getSign(), appToken)));
      props.add(new NameValuePair("apptoken", appToken));

    } catch (Exception e) {
      e.printStackTrace();
    }

    executeWithContext("http://soap.backend.example/",
            "getFirstDepInfo", soapUrl, props, context);
  }

  @Override
  public void handleResult(String result, boolean failed) {
    // failed is checked first, so a null body on a failed call still reaches the else branch and
    // ErrorHandler.
    if (!failed && result != null) {
      try {
        callback.onDepLoaded(FirstDepParser.parse(result));
      } catch (DocumentException e) {
        ErrorHandler.handleException(e, this);
        callback.onError(ErrorHandler.getErrorMessage(result, false));
      } catch (Exception e) {
        ErrorHandler.handleException(e, this);
      }
    } else {
      callback.onError(ErrorHandler.getErrorMessage(result, failed));
    }
  }
}
