/*
 * One class handles both school introduction calls. The constructor picks the operation from id,
 * sends the request at once and keeps the callback. handleResult parses the reply into a dom4j
 * tree and passes the root element on, or reports an error.
 */
package com.belsario.introduce.business.introduce.conn;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 学校概况：getIntroduceList 取分类列表（根元素下 type 元素，含 id、title），
 * getIntroduceInfo 取一类的内容（根元素下 title、content(HTML)）。
 */
public class IntroduceRequest extends SoapRequest {
	public interface Callback {
		void onLoaded(Element root);

		void onError(String error);
	}

	private Callback callback;

	/**
	 * id 为空时取分类列表，否则取该分类的内容
	 */
	public IntroduceRequest(Context context, String id, Callback callback) {
		this.callback = callback;
		List params = new ArrayList();
		// Only null selects the list call; an empty string still sends id and calls
		// getIntroduceInfo.
		if (id != null) {
			params.add(new NameValuePair("id", id));
		}
		params.add(new NameValuePair("apptoken", AppConfig.getToken(context)));
		execute("http://service.introduce.newmobile.com/", id == null ? "getIntroduceList" : "getIntroduceInfo",
				ServerConfig.getServerUrl(context) + "/zftal-mobile/webservice/newmobile/MobileLoginXMLService", params);
	}

	@Override
	public void handleResult(String result, boolean error) {
		if (error || result == null) {
			callback.onError(ErrorHandler.getErrorMessage(result, error));
			return;
		}
		try {
			// A reply that is not well-formed XML throws here and goes to onError.
			callback.onLoaded(DocumentHelper.parseText(result).getRootElement());
		} catch (Exception e) {
			// Passes the raw result with error set to true, so ErrorHandler builds the message
			// from the reply text.
			callback.onError(ErrorHandler.getErrorMessage(result, true));
		}
	}
}
