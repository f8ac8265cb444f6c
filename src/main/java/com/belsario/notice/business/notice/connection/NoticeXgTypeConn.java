/*
 * Fetches the Xg notice categories with one SOAP call made from the constructor, with the app
 * token as its only parameter. handleResult parses the reply with NoticeTypeParser and passes the
 * types to NoticeXgTypeCallback, or passes an error message.
 */
package com.belsario.notice.business.notice.connection;

import android.content.Context;

import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.notice.business.notice.parser.NoticeTypeParser;
import com.belsario.notice.business.notice.callback.NoticeXgTypeCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * Xg通知分类
 */
public class NoticeXgTypeConn extends SoapRequest {
	private Context context;
	private NoticeXgTypeCallback callback;
	private String appToken =null;// token

	/**
	 * @param context
	 * @param callback
	 * @param url
	 * @param appToken
	 */
	public NoticeXgTypeConn(Context context, NoticeXgTypeCallback callback,
			String url, String appToken) {
		super();
		this.context = context;
		this.callback = callback;
		this.appToken = appToken;
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		paramList.add(new NameValuePair("apptoken",appToken));
		this.executeWithContext("http://impl.service.noticelisttype.newBackMh.com",
				"getNoticeXgType", url,
				paramList, context);
	}

	@Override
	public void handleResult(String result, boolean error) {
		Logger.log("NoticeTypeConn", "response = " + result);
		if (!error && result != null) {// 如果没有错误
			try {
				// Parsing and delivery are in one try, so an exception thrown inside
				// onXgTypeLoaded is caught below too.
				callback.onXgTypeLoaded(NoticeTypeParser.parseTypes(result));
			} catch (DocumentException e) {
				ErrorHandler.handle(e, this);
				// A malformed document reports the exception's own message.
				callback.onXgTypeFailed(e.getMessage());
			} catch (Exception e) {
				// Any other exception only reaches ErrorHandler, so in that case the callback gets
				// no call.
				ErrorHandler.handle(e, this);
			}
		} else {
			// Reached when the error flag is set or the result is null.
			callback.onXgTypeFailed(ErrorHandler.getErrorMessage(result,
					error));
		}
	}
}
