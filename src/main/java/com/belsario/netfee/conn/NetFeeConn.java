/*
 * Queries the account's internet fee over SOAP. The constructor sends the account name and the
 * session token from AppState. handleResult parses each item element into a name/value pair and
 * reads the root's url element. It then passes both to the NetFeeCallback, or reports an error
 * message instead.
 */
package com.belsario.netfee.conn;

import android.content.Context;

import com.belsario.core.model.AppState;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 上网欠费查询（同一卡通的请求方式：帐号和会话令牌 strKey）。
 * 返回：根元素下 url（上网缴费系统地址）和若干 item（name、value）。
 */
public class NetFeeConn extends SoapRequest {
	private NetFeeCallback callback;

	public NetFeeConn(Context context, NetFeeCallback callback) {
		this.callback = callback;
		List params = new ArrayList();
		params.add(new NameValuePair("username", UserInfoData.initInstance(context).getAccount()));
		params.add(new NameValuePair("strKey", AppState.getInstance().getSessionToken()));
		execute("http://service.netfee.example/", "getNetFee",
				ServerConfig.getServerAddress(context) + "/zftal-mobile/webservice/sjzx/NetFeeXMLService", params);
	}

	@Override
	public void handleResult(String result, boolean error) {
		// A transport error or a null body goes straight to onError, with the message built by
		// ErrorHandler.
		if (error || result == null) {
			callback.onError(ErrorHandler.getErrorMessage(result, error));
			return;
		}
		try {
			Document doc = DocumentHelper.parseText(result);
			Element root = doc.getRootElement();
			List rows = new ArrayList();
			for (Iterator it = root.elementIterator("item"); it.hasNext();) {
				Element item = (Element) it.next();
				// Rows keep document order; an absent name or value leaves null in the array.
				rows.add(new String[] { item.elementTextTrim("name"), item.elementTextTrim("value") });
			}
			// url is null when the element is absent, and NetFeeActivity adds its enter-system
			// button only for a non-empty url.
			callback.onNetFeeLoaded(rows, root.elementTextTrim("url"));
		} catch (Exception e) {
			// A parse failure is logged through ErrorHandler and is also reported to the callback.
			ErrorHandler.handle(e, this);
			callback.onError(ErrorHandler.getErrorMessage(result, true));
		}
	}
}
