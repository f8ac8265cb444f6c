/*
 * Asks the archive service which departments the given account may browse, passing the account and
 * token. The call is sent from the constructor, so creating the object starts it. handleResult
 * always ends in exactly one onLoaded call.
 */
package com.belsario.archives.business.archives.service.request;

import android.content.Context;

import com.belsario.archives.business.archives.parser.ArchivesParser;
import com.belsario.archives.business.archives.service.ArchivesDpListener;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * 当前用户可浏览档案的部门
 */
public class ArchivesDpRequest extends SoapRequest {
	private ArchivesDpListener listener;

	public ArchivesDpRequest(Context context, String account, ArchivesDpListener listener, String url, String token) {
		this.listener = listener;
		List params = new ArrayList();
		params.add(new NameValuePair("yhm", account));
		params.add(new NameValuePair("apptoken", token));
		// The constructor only keeps the listener; context is unused here.
		execute2("http://service.login.newmobile.com/", "getArchivesDepartment", url, params);
	}

	/**
	 * 请求失败或被拒绝时按没有可浏览的部门处理
	 */
	@Override
	public void handleResult(String response, boolean failed) {
		// A transport failure, a rejection and a parse exception all produce an empty list, so the
		// listener cannot tell any of them from "no departments".
		if (failed || response == null) {
			listener.onLoaded(new ArrayList());
			return;
		}
		try {
			Element root = ArchivesParser.parse(response);
			listener.onLoaded(ArchivesParser.errorOf(root) == null ? ArchivesParser.departments(root) : new ArrayList());
		} catch (Exception e) {
			ErrorHandler.handleException(e, this);
			listener.onLoaded(new ArrayList());
		}
	}
}
