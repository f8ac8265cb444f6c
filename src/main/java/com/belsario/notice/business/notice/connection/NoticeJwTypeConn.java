/*
 * Fetches the Jw notice categories with one SOAP call started in the constructor; the only
 * parameter sent is the app token. handleResult turns the reply into types with NoticeTypeParser
 * and passes them to NoticeJwTypeCallback, or reports a failure message.
 */
package com.belsario.notice.business.notice.connection;

import android.content.Context;

import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.notice.business.notice.parser.NoticeTypeParser;
import com.belsario.notice.business.notice.callback.NoticeJwTypeCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * Jw通知分类
 */
public class NoticeJwTypeConn extends SoapRequest {
	private Context context;
	private NoticeJwTypeCallback callback;
	private String appToken = null;// token

	/**
	 * @param context
	 * @param callback
	 * @param url
	 * @param appToken
	 */
	public NoticeJwTypeConn(Context context, NoticeJwTypeCallback callback, String url, String appToken) {
		this.context = context;
		this.callback = callback;
		this.appToken = appToken;
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		paramList.add(new NameValuePair("apptoken", this.appToken));
		this.executeWithContext("http://impl.service.noticelisttype.newBackMh.com",
				"getNoticeJwType", url, paramList, context);
	}

	@Override
	public void handleResult(String result, boolean error) {
		Logger.log("NoticeTypeConn", "response = " + result);
		if (!error && result != null) {// 如果没有错误
			try {
				callback.onJwTypeLoaded(NoticeTypeParser.parseTypes(result));
			} catch (DocumentException e) {
				ErrorHandler.handle(e, this);
				callback.onJwTypeFailed(e.getMessage());
			} catch (Exception e) {
				ErrorHandler.handle(e, this);
			}
		} else {
			// Reached when the error flag is set or the result is null; ErrorHandler builds the
			// message from both.
			callback.onJwTypeFailed(ErrorHandler.getErrorMessage(result,
					error));
		}
	}
}
