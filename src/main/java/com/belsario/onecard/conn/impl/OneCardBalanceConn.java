/*
 * Fetches the card balance for the logged-in account through a SOAP call and hands the parsed
 * record to a caller-supplied callback. getInstance keeps one shared instance and starts a request
 * only when the previous one has finished. A call made while a request is in flight returns the
 * same instance without sending anything or replacing the context and callback. handleResult
 * overrides the base class's result hook: it clears the busy flag first, then parses the response
 * and reports either success or an error.
 */
package com.belsario.onecard.conn.impl;

import android.content.Context;

import com.belsario.core.model.AppState;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.onecard.conn.OneCardCallback;
import com.belsario.onecard.model.OneCardInfo;
import com.belsario.onecard.parser.BalanceParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class OneCardBalanceConn extends SoapRequest
{
  private static OneCardBalanceConn balanceConn = null;
  private OneCardCallback listener = null;
  private Context context = null;
  /**
   * Cleared while a request is outstanding and set again at the top of handleResult, before the
   * listener runs, so the listener can start the next request.
   */
  private boolean idle = true;

  public static OneCardBalanceConn getInstance(Context paramContext, OneCardCallback paramOneCardCallback) {
    if (balanceConn == null)
    {
      balanceConn = new OneCardBalanceConn();
    }

    if (balanceConn.idle)
    {
      balanceConn.context = paramContext;
      balanceConn.listener = paramOneCardCallback;
      balanceConn.idle = false;
      balanceConn.loadBalance();
    }

    return balanceConn;
  }

  private void loadBalance()
  {
    List params = new ArrayList();
    params.clear();
    String username = UserInfoData.initInstance(this.context).getAccount();
    params.add(new NameValuePair("username", username));
    params.add(new NameValuePair("strKey", AppState.getInstance().getSessionToken()));

    String endpoint = ServerConfig.getServerAddress(this.context) + "/zftal-mobile/webservice/sjzx/YktXMLService";

    Logger.debug("", "endpoint = " + endpoint);

    super.execute("http://service.onecard.example/", "getyktye", endpoint, params);
  }

  @Override
  public void handleResult(String result, boolean error) {
    Logger.debug("OneCardBalanceConn", "response = " + result);

    this.idle = true;
    if ((!error) && (result != null))
      try {
        OneCardInfo info = BalanceParser.parse(result);

        this.listener.onBalanceLoaded(info);
      } catch (DocumentException e) { ErrorHandler.handle(e, this);
        this.listener.onError(ErrorHandler.getErrorMessage(result, error));
      } catch (Exception e) {
        ErrorHandler.handle(e, this);
      }
    else
      this.listener.onError(ErrorHandler.getErrorMessage(result, error));
  }
}
