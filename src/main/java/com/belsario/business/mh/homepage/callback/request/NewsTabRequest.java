/*
 * Fetches the home-page tab list with a getNewsTab SOAP call and passes the parsed list to a
 * SubscribeListListener. The two-argument constructor sends the logged-in account name. The
 * three-argument constructor sends an empty username. Each constructor starts the request at once,
 * so creating the object is the call itself.
 */
package com.belsario.business.mh.homepage.callback.request;

import com.belsario.business.mh.homepage.callback.SubscribeListListener;
import com.belsario.business.mh.homepage.parser.HomePageTypeParser;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class NewsTabRequest extends SoapRequest {
	private SubscribeListListener listener;

	public NewsTabRequest(SubscribeListListener listener, String url) {
		this.listener = listener;
		loadTabs(url);
	}

	public NewsTabRequest(SubscribeListListener listener, String user, String url) {
		this.listener = listener;
		loadTabsAnonymous(url,user);
	}

	private void loadTabs(String url) {
		List params = new ArrayList();
		// The account is read from the UserInfoData singleton when the request is built, so it
		// must already be set there.
		params.add(new NameValuePair("username", UserInfoData.getInstance().getAccount()));
		params.add(new NameValuePair("strKey", "YOUR_STR_KEY"));
		this.execute2("http://service.login.newmobile.com/", "getNewsTab", url, params);
	}

	// user 未使用, 以空用户名请求默认Tab
	private void loadTabsAnonymous(String url, String user) {
		List params = new ArrayList();
		params.add(new NameValuePair("username", ""));
		params.add(new NameValuePair("strKey", "YOUR_STR_KEY"));
		this.execute2("http://service.login.newmobile.com/", "getNewsTab", url, params);
	}

	@Override
	public void handleResult(String response, boolean failed) {
		// Parse errors go to ErrorHandler, and the listener gets onSubscribeFailed in that
		// case.
		if (!failed && response != null) {
			// Only a DocumentException also calls onSubscribeFailed. Any other exception,
			// including one thrown by onSubscribeLoaded, goes to ErrorHandler alone and the
			// listener hears nothing.
			try {
				List items = HomePageTypeParser.parseHomePageTypes(response);
				this.listener.onSubscribeLoaded(items);
			} catch (DocumentException de) {
				// 处理解析XML异常
				ErrorHandler.handleException(de, this);
				this.listener.onSubscribeFailed(ErrorHandler.getErrorMessage(response, false));
			} catch (Exception e) {
				// 处理其它异常
				ErrorHandler.handleException(e, this);
			}
		} else {
			// This branch covers a transport failure or a null reply. ErrorHandler builds the
			// message from the raw reply and the failed flag.
			this.listener.onSubscribeFailed(ErrorHandler.getErrorMessage(response, failed));
		}
	}

}
