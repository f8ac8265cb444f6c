/*
 * Asks the mail service for the number of new emails and passes the count to a MailListener. The
 * constructor builds the account, sign and key parameters and starts the SOAP call at once, so
 * creating the object sends the request. handleResult runs on the main thread and parses the
 * returned text as an integer.
 */
package com.belsario.core.net.service.impl;

import android.content.Context;

import com.belsario.core.entity.mail.MailResponse;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.net.service.MailListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新邮件检查：http://service.oa.com/ 的 getNewEmailCount(account, sign, key)，
 * 返回值为新邮件数（整数文本），成功时交给MailListener.getNewMailResponse。
 */
public class MailSyncTask extends SoapRequest {

	private MailListener listener;

	public MailSyncTask(Context context, MailListener listener, String account, String sign, String url, String key) {
		this.listener = listener;

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("account", account));
		params.add(new NameValuePair("sign", sign));
		params.add(new NameValuePair("key", key));

		executeWithContext("http://service.oa.com/", "getNewEmailCount", url, params, context);
	}

	@Override
	public void handleResult(String result, boolean failed) {
		// Failures and null results are dropped silently, so the listener only hears about
		// successful counts.
		if (failed || result == null) {
			return;
		}
		try {
			// Trimmed so that surrounding whitespace such as a trailing newline does not break
			// parsing; non-numeric text is logged and ignored.
			listener.getNewMailResponse(new MailResponse(Integer.parseInt(result.trim())));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
}
