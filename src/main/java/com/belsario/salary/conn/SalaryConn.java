/*
 * Sends the pay-slip request as soon as it is constructed, then hands the reply to the
 * SalaryCallback it was given. The constructor builds three parameters from the stored account,
 * the requested month and the session token, then calls execute. handleResult later flattens the
 * reply's root children into a name-to-text map. A reply goes to onSalaryLoaded when it parses,
 * and to onError on a transport error, a null result or a parse failure.
 */
package com.belsario.salary.conn;

import android.content.Context;

import com.belsario.core.model.AppState;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 工资查询（同一卡通的请求方式：帐号和会话令牌 strKey），yf 为月份 yyyy-MM，空为最近一个月。
 * 返回：根元素下 yf、prev、next（前后有工资的月份）、各工资项和合计，每项一个元素。
 */
public class SalaryConn extends SoapRequest {
	private SalaryCallback callback;

	public SalaryConn(Context context, SalaryCallback callback, String month) {
		this.callback = callback;
		List params = new ArrayList();
		params.add(new NameValuePair("username", UserInfoData.initInstance(context).getAccount()));
		params.add(new NameValuePair("yf", month));
		params.add(new NameValuePair("strKey", AppState.getInstance().getSessionToken()));
		execute("http://service.salary.example/", "getSalary",
				ServerConfig.getServerAddress(context) + "/zftal-mobile/webservice/sjzx/SalaryXMLService", params);
	}

	@Override
	public void handleResult(String result, boolean error) {
		if (error || result == null) {
			callback.onError(ErrorHandler.getErrorMessage(result, error));
			return;
		}
		try {
			Map values = new HashMap();
			// Only the root's direct children are read, each keyed by its element name with its
			// trimmed text. A repeated name keeps the last value, and a root with no children
			// gives the empty map that means no pay slip.
			for (Iterator it = DocumentHelper.parseText(result).getRootElement().elementIterator(); it.hasNext();) {
				Element e = (Element) it.next();
				values.put(e.getName(), e.getTextTrim());
			}
			callback.onSalaryLoaded(values);
		} catch (Exception e) {
			ErrorHandler.handle(e, this);
			callback.onError(ErrorHandler.getErrorMessage(result, true));
		}
	}
}
