/*
 * Fetches one recommendation by id through a getRecommendInfo SOAP call, which the constructor
 * sends at once. It passes the parsed RecommendInfo, or a failure message, to the
 * RecommendListener. No cache is read or written, unlike the news detail request.
 */
package com.belsario.business.mh.homepage.callback.request;

import com.belsario.business.mh.homepage.callback.RecommendListener;
import com.belsario.business.mh.homepage.model.RecommendInfo;
import com.belsario.business.mh.homepage.parser.RecommendParser;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class RecommendRequest extends SoapRequest {
	private RecommendListener listener;

	public RecommendRequest(String newsId, RecommendListener listener,String url) {
		this.listener = listener;
		List params = new ArrayList();
		params.add(new NameValuePair("id", newsId));
		execute2("http://service.recommend.backMh.com/", "getRecommendInfo", url, params);
	}

	@Override
	public void handleResult(String response, boolean failed) {
		// Parse errors are passed to ErrorHandler; the listener gets onRecommendFailed.
		if (!failed && response != null) {
            // Only a DocumentException calls onRecommendFailed. Any other exception, including one
            // thrown from onRecommendLoaded, is handled by ErrorHandler alone and the listener
            // receives nothing.
            try {
                RecommendInfo recommend = RecommendParser.parseRecommendInfo(response);
                listener.onRecommendLoaded(recommend);
            } catch (DocumentException de) {
                // 处理解析XML异常
                ErrorHandler.handleException(de, this);
                listener.onRecommendFailed(ErrorHandler.getErrorMessage(response, false));
            } catch (Exception e) {
                // 处理其它异常
                ErrorHandler.handleException(e, this);
            }
        } else {
            // A transport failure or null reply takes this path. The message comes from
            // ErrorHandler, given the reply and the failed flag.
            listener.onRecommendFailed(ErrorHandler.getErrorMessage(response, failed));
        }

	}
}
