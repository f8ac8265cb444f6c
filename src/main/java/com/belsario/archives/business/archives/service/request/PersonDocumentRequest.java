/*
 * Fetches one category of one person's archive, passing account, person number, category id and
 * token; the request starts in the constructor. handleResult makes exactly one callback: onLoaded2
 * with the grouped InfoItem lists, or onError2. onError2 gets a transport message, the server's
 * message, or the exception text.
 */
package com.belsario.archives.business.archives.service.request;

import android.content.Context;

import com.belsario.archives.business.archives.parser.ArchivesParser;
import com.belsario.archives.business.archives.service.PersonDocumentListener;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * 一个人某个档案分类的内容
 */
public class PersonDocumentRequest extends SoapRequest {
	private PersonDocumentListener listener;

	public PersonDocumentRequest(Context context, String account, String personId, String categoryId,
			PersonDocumentListener listener, String url, String token) {
		this.listener = listener;
		List params = new ArrayList();
		params.add(new NameValuePair("yhm", account));
		params.add(new NameValuePair("rybh", personId));
		params.add(new NameValuePair("flid", categoryId));
		params.add(new NameValuePair("apptoken", token));
		execute2("http://service.login.newmobile.com/", "getArchivesPersonDocument", url, params);
	}

	@Override
	public void handleResult(String response, boolean failed) {
		if (failed || response == null) {
			listener.onError2(ErrorHandler.getErrorMessage(response, failed));
			return;
		}
		try {
			Element root = ArchivesParser.parse(response);
			String error = ArchivesParser.errorOf(root);
			// Unlike InformationRequest, an empty result still goes to onLoaded2, as an empty
			// outer list.
			if (error != null) {
				listener.onError2(error);
			} else {
				listener.onLoaded2(ArchivesParser.document(root));
			}
		} catch (Exception e) {
			ErrorHandler.handleException(e, this);
			// Parse errors are reported as the exception's toString text.
			listener.onError2(e.toString());
		}
	}
}
