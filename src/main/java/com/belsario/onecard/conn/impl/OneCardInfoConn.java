/*
 * Requests the card's consumption records between two dates for the logged-in account through a
 * SOAP call and passes the parsed list to an OneCardInfoListener. It follows the same pattern as
 * the balance request: one shared instance, and a busy flag that makes getInstance drop calls
 * while a request is out. handleResult clears that flag before parsing. Both requests use the same
 * endpoint path and namespace; they differ in the operation name and in the two date parameters.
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
import com.belsario.onecard.conn.OneCardInfoListener;
import com.belsario.onecard.parser.InfoParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class OneCardInfoConn extends SoapRequest
{
  private static OneCardInfoConn infoConn = null;
  private OneCardInfoListener listener = null;
  private Context context = null;
  /**
   * These initial values are never sent, since getInstance overwrites both before each loadInfo
   * call.
   */
  private String startDate = "2222";
  private String endDate = "3333";
  private boolean idle = true;

  /**
   * The two date strings (yyyy-MM-dd) are sent as startdate and enddate. A call made while busy is
   * dropped, and its dates are lost.
   */
  public static OneCardInfoConn getInstance(Context paramContext, OneCardInfoListener paramOneCardInfoListener, String paramString1, String paramString2) {
    if (infoConn == null)
    {
      infoConn = new OneCardInfoConn();
    }

    if (infoConn.idle)
    {
      infoConn.context = paramContext;
      infoConn.listener = paramOneCardInfoListener;
      infoConn.startDate = paramString1;
      infoConn.endDate = paramString2;
      infoConn.idle = false;
      infoConn.loadInfo();
    }

    return infoConn;
  }

  private void loadInfo()
  {
    List params = new ArrayList();
    params.clear();
    String username = UserInfoData.initInstance(this.context).getAccount();
    params.add(new NameValuePair("username", username));
    params.add(new NameValuePair("strKey", AppState.getInstance().getSessionToken()));
    params.add(new NameValuePair("startdate", this.startDate));
    params.add(new NameValuePair("enddate", this.endDate));
    Logger.debug("", "username = " + username);
    String endpoint = ServerConfig.getServerAddress(this.context) + "/zftal-mobile/webservice/sjzx/YktXMLService";

    Logger.debug("", "endpoint = " + endpoint);
    super.execute("http://service.onecard.example/", "getIcCardConsumeInfo", endpoint, params);
  }

  @Override
  public void handleResult(String result, boolean error) {
    Logger.debug("OneCardInfoConn", "response = " + result);

    // Reset before the listener is called, so a listener that calls getInstance again starts a
    // fresh query instead of being dropped.
    this.idle = true;
    if ((!error) && (result != null))
      try {
        List infos = InfoParser.parse(result);

        this.listener.onInfoLoaded(infos);
      } catch (DocumentException e) { ErrorHandler.handle(e, this);
        this.listener.onError(ErrorHandler.getErrorMessage(result, error));
      } catch (Exception e) {
        // Any other exception, including one from onInfoLoaded, is only passed to ErrorHandler,
        // and the listener gets no onError.
        ErrorHandler.handle(e, this);
      }
    else
      this.listener.onError(ErrorHandler.getErrorMessage(result, error));
  }
}
