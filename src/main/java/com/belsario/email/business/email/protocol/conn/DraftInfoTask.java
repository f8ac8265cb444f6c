/*
 * Fetches one draft by id from the getDraftInfoById SOAP operation and hands the DraftParser
 * result to DraftCallback. The constructor encrypts the account, draft id and sign with the app
 * token and starts the request immediately. Failures go through notifyFailure, which does nothing
 * when no callback was given.
 */
package com.belsario.email.business.email.protocol.conn;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.email.business.email.parser.DraftParser;
import com.belsario.email.business.email.protocol.DraftCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class DraftInfoTask extends SoapRequest {
  private DraftCallback callback;

  public DraftInfoTask(Context context,String id, DraftCallback callback,
          String soapUrl, String appToken) {
    this.callback = callback;

    List<NameValuePair> props = new ArrayList<NameValuePair>();
    try {
      props.add(new NameValuePair("yhm", CryptUtil.encrypt(
              UserInfoData.getInstance().getAccount(), appToken)));
      // The draft id is sent under yjid, encrypted like the account and sign.
      props.add(new NameValuePair("yjid", CryptUtil.encrypt(id, appToken)));
      props.add(new NameValuePair("sign", CryptUtil.encrypt(
              UserInfoData.getInstance().getSign(), appToken)));
      props.add(new NameValuePair("apptoken", appToken));

    } catch (Exception e) {
      e.printStackTrace();
    }

    executeWithContext("http://soap.backend.example/",
            "getDraftInfoById", soapUrl, props, context);
  }

  private void notifyFailure(String message) {
    if (callback != null) {
      callback.onError(message);
    }
  }

  @Override
  public void handleResult(String result, boolean failed) {
    // Both a failed flag and a null body count as failure.
    if (!failed && result != null) {
      try {
        callback.onDraftLoaded(DraftParser.parse(result));
      } catch (DocumentException e) {
        ErrorHandler.handleException(e, this);
        // Parse failures report an empty message; only failed or null results use ErrorHandler's
        // text.
        notifyFailure("");
      } catch (Exception e) {
        ErrorHandler.handleException(e, this);
        notifyFailure("");
      }
    } else {
      notifyFailure(ErrorHandler.getErrorMessage(result, failed));
    }
  }
}
