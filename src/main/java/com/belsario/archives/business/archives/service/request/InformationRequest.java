/*
 * Fetches the archive categories of one person, passing the person number and token. The request
 * starts in the constructor, and handleResult answers with exactly one callback. A non-empty
 * category list goes to onLoaded. Failures, rejections, parse exceptions and an empty result all
 * go to onError.
 */
package com.belsario.archives.business.archives.service.request;

import android.content.Context;

import com.belsario.archives.business.archives.parser.ArchivesParser;
import com.belsario.archives.business.archives.service.InformationListener;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * 一个人的档案分类
 */
public class InformationRequest extends SoapRequest {
	private InformationListener listener;

	public InformationRequest(Context context, String personId, InformationListener listener, String url, String token) {
		this.listener = listener;
		List params = new ArrayList();
		params.add(new NameValuePair("rybh", personId));
		params.add(new NameValuePair("apptoken", token));
		execute2("http://service.login.newmobile.com/", "getArchivesInformation", url, params);
	}

	/**
	 * 没有分类时按失败处理
	 */
	@Override
	public void handleResult(String response, boolean failed) {
		if (failed || response == null) {
			listener.onError(ErrorHandler.getErrorMessage(response, failed));
			return;
		}
		try {
			Element root = ArchivesParser.parse(response);
			String error = ArchivesParser.errorOf(root);
			// Categories are parsed before the error check, but a rejection still wins, so a
			// rejected reply never reaches onLoaded.
			ArrayList categories = ArchivesParser.categories(root);
			if (error != null) {
				listener.onError(error);
			} else if (categories.size() == 0) {
				// An empty category list is reported as an error message, so onLoaded always
				// receives at least one category.
				listener.onError("暂无档案");
			} else {
				listener.onLoaded(categories);
			}
		} catch (Exception e) {
			ErrorHandler.handleException(e, this);
			listener.onError(e.toString());
		}
	}
}
