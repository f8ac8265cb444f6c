/*
 * Sends one of the binding SOAP calls, named by the method string, to the login service. The
 * parameters are the current account, the contact type, target, code and app token. The outcome
 * goes to a BindListener together with that method name, so one listener can tell several requests
 * apart. The reply's root code attribute decides success, and the root text is the message.
 */
package com.belsario.business.mh.more.conn;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.ServerConfig;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 手机/邮箱绑定的请求：getBindInfo（已绑定的号码）、sendBindCode（发送验证码）、bindAccount（校验
 * 验证码并绑定）、unbindAccount（解除绑定）。type 0 为手机，1 为邮箱。
 * 回复为 &lt;result code="0"&gt;提示&lt;/result&gt;，code 为 0 表示成功
 */
public class BindRequest extends SoapRequest {
	private BindListener listener;
	private String method;

	public BindRequest(Context context, BindListener listener, String method, int type,
			String target, String code) {
		this.listener = listener;
		this.method = method;
		List params = new ArrayList();
		// Read from the shared UserInfoData instance when the request is built, not passed in by
		// the caller.
		params.add(new NameValuePair("username", UserInfoData.getInstance().getAccount()));
		params.add(new NameValuePair("type", String.valueOf(type)));
		params.add(new NameValuePair("target", target));
		params.add(new NameValuePair("code", code));
		params.add(new NameValuePair("apptoken", AppConfig.getToken(context)));
		// The same five parameters are sent whatever the method is.
		execute2("http://service.login.newmobile.com/", method, ServerConfig.getServerUrl(context)
				+ "/zftal-mobile/webservice/newmobile/MobileLoginXMLService", params);
	}

	@Override
	public void handleResult(String response, boolean failed) {
		// Transport errors and empty replies report failure with ErrorHandler's message instead of
		// being parsed.
		if (failed || response == null) {
			listener.onBindResult(method, false, ErrorHandler.getErrorMessage(response, failed));
			return;
		}
		try {
			SAXReader reader = new SAXReader();
			// The reader is set up like HomePageNewsParser.read: external entities resolve to
			// empty input.
			reader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			Element root = reader.read(new ByteArrayInputStream(response.getBytes("UTF-8"))).getRootElement();
			// Only the exact code 0 succeeds. code="0" with text ok gives (method, true, "ok");
			// code 1 or a missing attribute gives false with the reply text.
			listener.onBindResult(method, "0".equals(root.attributeValue("code")), root.getText());
		} catch (Exception e) {
			// A reply that cannot be parsed also reports false, with a generic message.
			ErrorHandler.handleException(e, this);
			listener.onBindResult(method, false, ErrorHandler.getErrorMessage(response, true));
		}
	}
}
