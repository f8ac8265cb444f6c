/*
 * Fetches one page of a mail folder from the getMailListByType SOAP operation and delivers it to
 * MailListCallback. The constructor encrypts account, folder type, start offset and page size with
 * the app token, starts the request and logs the plain parameters. handleResult parses the page,
 * stamps it with the start value the task was created with and, for the first page only, saves the
 * raw response as the cache file for that folder under the account's email folder.
 */
package com.belsario.email.business.email.protocol.conn;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.email.business.email.entity.MailListResult;
import com.belsario.email.business.email.parser.MailListParser;
import com.belsario.email.business.email.protocol.MailListCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class MailListTask extends SoapRequest {

  private MailListCallback callback;
  /**
   * Kept for handleResult, which copies it onto the parsed result and uses it to decide whether to
   * cache.
   */
  private int start;
  private Context context;

  public MailListTask(Context context, int type, int start, int size,
          MailListCallback callback, String soapUrl, String appToken) {
    this.context = context;
    this.callback = callback;
    this.start = start;
    List<NameValuePair> props = new ArrayList<NameValuePair>();

    try {
      props.add(new NameValuePair("yhm", CryptUtil.encrypt(
              UserInfoData.getInstance().getAccount(), appToken)));
      props.add(new NameValuePair("type", CryptUtil
              .encrypt(String.valueOf(type), appToken)));
      props.add(new NameValuePair("start", CryptUtil.encrypt(String
              .valueOf(start), appToken)));
      props.add(new NameValuePair("size", CryptUtil
              .encrypt(String.valueOf(size), appToken)));
      props.add(new NameValuePair("sign", CryptUtil.encrypt(
              UserInfoData.getInstance().getSign(), appToken)));
      props.add(new NameValuePair("apptoken", appToken));
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The request starts before the logging lines, so these only record what was sent.
    executeWithContext("http://soap.backend.example/", "getMailListByType", soapUrl, props, context);
    Logger.log("111"+"yhm",UserInfoData.getInstance().getAccount());
    Logger.log("type",String.valueOf(type));
    Logger.log("start",String.valueOf(start));
    Logger.log("size",String.valueOf(size));
    Logger.log("NAMESPACE_OA","http://soap.backend.example/");
    Logger.log("FUN_EMAIL_GETMAILLISTBYTYPE","getMailListByType");
  }

  @Override
  public void handleResult(String result, boolean failed) {
    Logger.log("EmailListConn", "response = " + result);
    if (!failed && result != null) {
      try {
        MailListResult listResult = MailListParser.parse(result);
        // The start comes from this task rather than the response, so the callback sees the offset
        // that was requested.
        listResult.setStart(start);
        Logger.log("*****EmailListConn******", "isCacheData = " +listResult.isCacheData());
        callback.onMailListLoaded(listResult);
        // Only the first page is cached: start 0 or 1 writes the file, while start 21 for a second
        // page of 20 leaves it untouched.
        if (listResult.getStart() <= 1) {
          // 加入缓存机制哦
          String dataBasePath = ServerConfig.getDataPath(context)
                  + UserInfoData.getInstance().getAccount() + "/email/";
          // Each branch parses the response again to read its type; a type other than 1, 2 or 3
          // writes no cache file.
          if (MailListParser.parse(result).getType() == 1) {// 收件箱缓存机制
            // A non-empty old file is deleted before writeFile stores the new response under the
            // same name.
            if (ServerConfig.hasFile(dataBasePath, "inbox")) {
              if (!ServerConfig.readFile(dataBasePath, "inbox").equals("")) {
                ServerConfig.deleteFile(dataBasePath, "inbox");
              }
            }
            ServerConfig.writeFile(dataBasePath, "inbox", result);
          } else if (MailListParser.parse(result).getType() == 2) {// 草稿箱缓存机制
            if (ServerConfig.hasFile(dataBasePath, "drafts")) {
              if (!ServerConfig.readFile(dataBasePath, "drafts").equals("")) {
                ServerConfig.deleteFile(dataBasePath, "drafts");
              }
            }
            ServerConfig.writeFile(dataBasePath, "drafts", result);
          } else if (MailListParser.parse(result).getType() == 3) {// 已发送缓存机制
            if (ServerConfig.hasFile(dataBasePath, "send")) {
              if (!ServerConfig.readFile(dataBasePath, "send").equals("")) {
                ServerConfig.deleteFile(dataBasePath, "send");
              }
            }
            ServerConfig.writeFile(dataBasePath, "send", result);
          }
        }
      } catch (DocumentException e) {
        // A parse failure goes to ErrorHandler and then to onError; a cache failure, which comes
        // after the success callback, goes to ErrorHandler only.
        ErrorHandler.handleException(e, this);
        callback.onError(ErrorHandler.getErrorMessage(result, false));
      } catch (Exception e) {
        ErrorHandler.handleException(e, this);
      }
    } else {
      // A failed call or null body skips parsing and caching altogether.
      callback.onError(ErrorHandler.getErrorMessage(result, failed));
    }
  }  
}
