/*
 * Fetches the categories for the notice list table with one SOAP call made in the constructor,
 * sending just the app token. handleResult parses the reply with NoticeTypeParser and passes the
 * types to NoticeTableTypeCallback, or passes an error message.
 */
package com.belsario.notice.business.notice.connection;

import android.content.Context;

import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.notice.business.notice.parser.NoticeTypeParser;
import com.belsario.notice.business.notice.callback.NoticeTableTypeCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 通知列表分类
 */
public class NoticeTableTypeConn extends SoapRequest {
	private Context context;
	private NoticeTableTypeCallback callback;
	private String appToken =null;// token

	/**
	 * @param context
	 * @param callback
	 * @param url
	 * @param appToken
	 */
	public NoticeTableTypeConn(Context context,
			NoticeTableTypeCallback callback, String url, String appToken) {
		super();
		this.context = context;
		this.callback = callback;
		this.appToken = appToken;
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		paramList.add(new NameValuePair("apptoken",appToken));
		this.executeWithContext("http://impl.service.noticelisttype.newBackMh.com",
				"getNoticeListTableType", url,
				paramList, context);
	}

	@Override
	public void handleResult(String result, boolean error) {
		Logger.log("NoticeTypeConn", "response = " + result);
		if (!error && result != null) {// 如果没有错误
			try {
				// Parsing and delivery sit in one try, so an exception thrown inside
				// onTableTypeLoaded is also caught below.
				callback.onTableTypeLoaded(NoticeTypeParser.parseTypes(result));
			} catch (DocumentException e) {
				ErrorHandler.handle(e, this);
				// A malformed document passes the exception's own message to the callback.
				callback.onTableTypeFailed(e.getMessage());
			} catch (Exception e) {
				// Other exceptions go only to ErrorHandler, so in that case the callback receives
				// no call.
				ErrorHandler.handle(e, this);
			}
		} else {
			// Reached when the error flag is set or the result is null; ErrorHandler builds the
			// message.
			callback.onTableTypeFailed(ErrorHandler.getErrorMessage(result,
					error));
		}
	}

}
