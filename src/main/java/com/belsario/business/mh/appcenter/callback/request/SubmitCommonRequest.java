/*
 * Sends a submitCommonFunction SOAP call with the current account, the ordered service codes and
 * the app token as soon as it is built. handleResult reads the reply's root element with dom4j and
 * routes it to one listener method. For example appIdList "12,7,30" asks to store those three
 * subscriptions in that order. Transport failures, a null reply and XML that cannot be parsed all
 * end in onError.
 */
package com.belsario.business.mh.appcenter.callback.request;

import android.content.Context;

import com.belsario.business.mh.appcenter.callback.SubmitCommonListener;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 提交用户的订阅：appIdList 为按顺序以逗号连接的服务编码，替换原有的订阅及其顺序。
 * 回复为 &lt;result code="0"&gt;提示&lt;/result&gt;，code 为 0 表示成功
 */
public class SubmitCommonRequest extends SoapRequest {
	private SubmitCommonListener listener;

	public SubmitCommonRequest(Context context, SubmitCommonListener listener, String url,
			String appIdList, String token) {
		// The listener is set before execute2, because handleResult needs it.
		this.listener = listener;
		List params = new ArrayList();
		params.add(new NameValuePair("username", UserInfoData.getInstance().getAccount()));
		params.add(new NameValuePair("appIdList", appIdList));
		params.add(new NameValuePair("apptoken", token));
		execute2("http://service.login.newmobile.com/", "submitCommonFunction", url, params);
	}

	@Override
	public void handleResult(String response, boolean failed) {
		if (failed || response == null) {
			listener.onError(ErrorHandler.getErrorMessage(response, failed));
			return;
		}
		try {
			SAXReader reader = new SAXReader();
			// Every external entity or DTD resolves to an empty source, so parsing never loads
			// anything outside the reply string.
			reader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			// The reply is turned into UTF-8 bytes and read as one document; a malformed reply
			// throws into the catch.
			Element root = reader.read(new ByteArrayInputStream(response.getBytes("UTF-8"))).getRootElement();
			// Only the exact text "0" succeeds; a missing code attribute yields null and goes to
			// onError.
			if ("0".equals(root.attributeValue("code"))) {
				// Both branches pass the root element's text, the server's prompt, unchanged.
				listener.onSuccess(root.getText());
			} else {
				listener.onError(root.getText());
			}
		} catch (Exception e) {
			// The exception goes to ErrorHandler first, then a generic message built with the flag
			// true reaches the listener.
			ErrorHandler.handleException(e, this);
			listener.onError(ErrorHandler.getErrorMessage(response, true));
		}
	}
}
