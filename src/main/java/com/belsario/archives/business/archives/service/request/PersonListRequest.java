/*
 * Fetches one page of a department's persons, optionally filtered by keyword, passing account,
 * department, keyword, page, size and token. The request starts in the constructor. Server
 * rejections go to onError. Transport failures and any exception while reading the reply go to
 * onError3. On success, onPageLoaded receives the persons plus the page index and total read from
 * the page element.
 */
package com.belsario.archives.business.archives.service.request;

import android.content.Context;

import com.belsario.archives.business.archives.parser.ArchivesParser;
import com.belsario.archives.business.archives.service.PersonListListener;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * 一个部门的人员（可带姓名或工号关键字），按页请求
 */
public class PersonListRequest extends SoapRequest {
	private PersonListListener listener;

	public PersonListRequest(Context context, String account, String departmentId, String keyword, int page,
			int size, PersonListListener listener, String url, String token) {
		this.listener = listener;
		List params = new ArrayList();
		params.add(new NameValuePair("yhm", account));
		params.add(new NameValuePair("bmid", departmentId));
		params.add(new NameValuePair("keyword", keyword));
		// Page and size are sent as decimal strings; for example, page 2 with size 20 becomes "2"
		// and "20".
		params.add(new NameValuePair("start", "" + page));
		params.add(new NameValuePair("size", "" + size));
		params.add(new NameValuePair("apptoken", token));
		execute2("http://service.login.newmobile.com/", "getArchivesPersonList", url, params);
	}

	@Override
	public void handleResult(String response, boolean failed) {
		if (failed || response == null) {
			listener.onError3(ErrorHandler.getErrorMessage(response, failed));
			return;
		}
		try {
			Element root = ArchivesParser.parse(response);
			String error = ArchivesParser.errorOf(root);
			if (error != null) {
				listener.onError(error);
				return;
			}
			// The page element is required: a missing one, or a non-numeric index or total,
			// throws, and the catch reports it through onError3.
			Element page = root.element("page");
			listener.onPageLoaded(ArchivesParser.persons(root), Integer.parseInt(page.elementText("index")),
					Integer.parseInt(page.elementText("total")));
		} catch (Exception e) {
			ErrorHandler.handleException(e, this);
			listener.onError3(e.toString());
		}
	}
}
