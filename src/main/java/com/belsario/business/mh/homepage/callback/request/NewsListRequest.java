/*
 * Requests one page of a tab's news list and passes the result to a NewsListListener. The
 * constructor sends the getNewsList SOAP call immediately. handleResult sends the listener one of
 * these: a failure for a transport error, the "暂无资讯" marker found in the raw reply, a failure for
 * a parse or other error, or the parsed HomePageData.
 */
package com.belsario.business.mh.homepage.callback.request;

import com.belsario.business.mh.homepage.callback.NewsListListener;
import com.belsario.business.mh.homepage.model.HomePageData;
import com.belsario.business.mh.homepage.parser.HomePageNewsParser;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class NewsListRequest extends SoapRequest {
	private NewsListListener listener;

	public NewsListRequest(String id, int beginIndex, int endIndex,
			NewsListListener listener, String url) {
		this.listener = listener;
		List params = new ArrayList();
		params.add(new NameValuePair("id", id));
		params.add(new NameValuePair("start", beginIndex + ""));
		// endIndex is sent as the "size" parameter, not as an end position. HomePageFun always
		// passes 10.
		params.add(new NameValuePair("size", endIndex + ""));
		this.execute2("http://service.login.newmobile.com/", "getNewsList", url, params);

	}

	@Override
	public void handleResult(String response, boolean failed) {
		if (failed || response == null) {
			listener.onNewsListFailed(ErrorHandler.getErrorMessage(response, failed));
		} else {
			try {
				// The raw text is checked before any parsing, so a reply containing the marker
				// skips the parser. The listener receives the marker string itself, and
				// HomePageFun compares against it to choose the empty view.
				if (response.contains("暂无资讯")) {
					listener.onNewsListFailed("暂无资讯");
				}else{
				HomePageData homePageData = HomePageNewsParser.parseHomePageNews(response);
				listener.onHomePageLoaded(homePageData);
				}
			} catch (DocumentException de) {
				// 处理解析XML异常
				ErrorHandler.handleException(de, this);
				listener.onNewsListFailed(ErrorHandler.getErrorMessage(response, false));
			} catch (Exception e) {
				// 处理其它异常
				ErrorHandler.handleException(e, this);
				// In this request, exceptions other than parse errors are also reported to the
				// listener.
				listener.onNewsListFailed(ErrorHandler.getErrorMessage(response, false));
			}
		}
	}

}
