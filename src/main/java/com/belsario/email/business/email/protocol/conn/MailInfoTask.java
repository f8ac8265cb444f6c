/*
 * Loads one mail's details, first from a per-account file cache and otherwise from the
 * getMailInfoById SOAP operation. The mail id doubles as the cache file name under the account's
 * email folder, and each successful server answer is written there so a later task for the same id
 * can skip the network. A cache hit is parsed and delivered to MailInfoCallback inside the
 * constructor, before the caller gets the object back. handleResult separates server error
 * replies, marked by a ResultInfo element, from mail documents.
 */
package com.belsario.email.business.email.protocol.conn;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.ResultInfoParser;
import com.belsario.core.util.ServerConfig;
import com.belsario.email.business.email.entity.MailDetail;
import com.belsario.email.business.email.parser.MailInfoParser;
import com.belsario.email.business.email.protocol.MailInfoCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class MailInfoTask extends SoapRequest {
  private MailInfoCallback callback;
  private String cacheKey = "";
  private Context context;

  public MailInfoTask(Context context, String id, MailInfoCallback callback,
          String soapUrl, String appToken) {
    this.context = context;
    this.callback = callback;
    this.cacheKey = id;
    String dataBasePath = ServerConfig.getDataPath(context)
            + UserInfoData.getInstance().getAccount() + "/email/";
    // 邮件id作为缓存key值
    if (ServerConfig.hasFile(dataBasePath, cacheKey)) {// 判断key值是否存在
      String cacheValue = ServerConfig.readFile(dataBasePath, cacheKey);

      // An existing but empty cache file is treated as a miss and triggers the request.
      if (cacheValue !=  null && !"".equals(cacheValue)) {
        try {
          this.callback.onMailInfoLoaded(MailInfoParser.parse(cacheValue));
        } catch (DocumentException e) {
          e.printStackTrace();
        } catch (Exception e) {
          e.printStackTrace();
        }

        // 使用缓存后，不做网络请求
      } else {
        requestMailInfo(soapUrl, appToken);
      }
    } else {// key值不存在才去请求服务器
      requestMailInfo(soapUrl, appToken);
    }
  }
  /**
   * Uses cacheKey as the eid value, so it must run after the constructor sets that field.
   */
  private void requestMailInfo(String soapUrl,String appToken){
    List<NameValuePair> props = new ArrayList<NameValuePair>();
    try {      
        props.add(new NameValuePair("yhm", CryptUtil.encrypt(
                UserInfoData.getInstance().getAccount(), appToken)));
        props.add(new NameValuePair("eid", CryptUtil.encrypt(cacheKey, appToken)));
        props.add(new NameValuePair("sign", CryptUtil.encrypt(
                UserInfoData.getInstance().getSign(), appToken)));
        props.add(new NameValuePair("apptoken", appToken));
    } catch (Exception e) {
      e.printStackTrace();
    }

    executeWithContext("http://soap.backend.example/",
            "getMailInfoById", soapUrl, props, context);
  }

  @Override
  public void handleResult(String result, boolean failed) {
    if (!failed && result != null) {
      try {
        // A body containing ResultInfo is a server-side error reply; its message goes to onError
        // and nothing is cached.
        if (result.contains("<ResultInfo>")) {
          callback.onError(ResultInfoParser.parse(result).getMessage());
        } else
        {
          MailDetail mailDetail = MailInfoParser.parse(result);
          // The callback runs before the cache write, so a failure while writing still leaves the
          // caller with the mail; that failure lands in the generic catch below, which only
          // reports to ErrorHandler.
          callback.onMailInfoLoaded(mailDetail);


          String dataBasePath = ServerConfig.getDataPath(context)
                  + UserInfoData.getInstance().getAccount() + "/email/";
          // 加入缓存机制
          if (ServerConfig.hasFile(dataBasePath, cacheKey)) {
            if (!ServerConfig.readFile(dataBasePath, cacheKey).equals("")) {
              ServerConfig.deleteFile(dataBasePath, cacheKey);
            }
          }
          ServerConfig.writeFile(dataBasePath, cacheKey, result);
        }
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
