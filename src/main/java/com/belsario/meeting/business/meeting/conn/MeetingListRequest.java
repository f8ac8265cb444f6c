/*
 * Fetches the current user's meetings over SOAP and hands them back as string arrays. The
 * constructor builds the parameters and calls execute. The request base class then delivers the
 * reply to handleResult, which parses the meeting elements in document order and reports to the
 * callback given at construction, through either onMeetingsLoaded or onError.
 */
package com.belsario.meeting.business.meeting.conn;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 当前用户的会议：yhm 用 apptoken 加密发送。返回根元素下 meeting 元素（id、title、date、place、senddate）。
 */
public class MeetingListRequest extends SoapRequest {
	public interface Callback {
		/** 每条为 String[]{id, title, date, place, senddate} */
		void onMeetingsLoaded(List meetings);

		void onError(String error);
	}

	private Callback callback;

	public MeetingListRequest(Context context, Callback callback) {
		this.callback = callback;
		String token = AppConfig.getToken(context);
		List params = new ArrayList();
		// If encryption throws, the exception goes to ErrorHandler and the request is still sent,
		// carrying only the apptoken parameter.
		try {
			params.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), token)));
		} catch (Exception e) {
			ErrorHandler.handle(e, this);
		}
		params.add(new NameValuePair("apptoken", token));
		execute("http://service.meeting.oa.com/", "getMeetingList",
				ServerConfig.getServerUrl(context) + "/zftal-mobile/webservice/oa/MeetingXMLService", params);
	}

	@Override
	public void handleResult(String result, boolean error) {
		// A transport error or a null body skips parsing, and ErrorHandler turns the pair into the
		// message passed to onError.
		if (error || result == null) {
			callback.onError(ErrorHandler.getErrorMessage(result, error));
			return;
		}
		try {
			List meetings = new ArrayList();
			for (Iterator it = DocumentHelper.parseText(result).getRootElement().elementIterator("meeting"); it.hasNext();) {
				Element e = (Element) it.next();
				// A missing child element leaves null in its slot, because elementTextTrim returns
				// null for an absent element.
				meetings.add(new String[] { e.elementTextTrim("id"), e.elementTextTrim("title"), e.elementTextTrim("date"),
						e.elementTextTrim("place"), e.elementTextTrim("senddate") });
			}
			callback.onMeetingsLoaded(meetings);
		} catch (Exception e) {
			// XML that fails to parse is reported as an error rather than as an empty list.
			callback.onError(ErrorHandler.getErrorMessage(result, true));
		}
	}
}
