/*
 * Fetches a list through getLdcyyjbList, sending only the current user's encrypted account and
 * sign plus the app token, with no item id. handleResult sends the parsed opinions to onOptions,
 * and sends transport or server error texts to onLdcyyjbResult.
 */
package com.belsario.affairs.business.affairs.conn.request;

import android.content.Context;

import com.belsario.affairs.business.affairs.conn.LdcyyjbListCallback;
import com.belsario.business.mh.affair.parser.OpinionParser;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class LdcyyjbListConn extends SoapRequest {

	private LdcyyjbListCallback callback;
	
	public LdcyyjbListConn(Context context, LdcyyjbListCallback callback, String url, String appToken) {
		
		this.callback = callback;
		
		List<NameValuePair> properties = new ArrayList<NameValuePair>();	
		// There are three parameters only: yhm, sign and apptoken, in that order.
		try {
			properties.add(new NameValuePair("yhm", CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), appToken)));
			properties.add(new NameValuePair("sign", CryptUtil.encrypt(UserInfoData.getInstance().getSign(), appToken)));
			properties.add(new NameValuePair("apptoken", appToken));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		executeWithContext("http://service.oa.com/", "getLdcyyjbList", url, properties, context);

	}

	@Override
	public void handleResult(String response, boolean isError) {

		// A reply equal to the fixed server error text is treated like a transport error and never
		// reaches the parser. The comparison is exact, so the same text with surrounding
		// whitespace would be parsed.
		if(isError || response == null || response.equals("执行错误")) {
			callback.onLdcyyjbResult(ErrorHandler.handleResponse(response, isError));
		} else {
			try {
				// Whatever OpinionParser returns is passed on directly, with no emptiness check
				// here.
				callback.onOptions(OpinionParser.parse(response));
			} catch (DocumentException e) {
				ErrorHandler.handleException(e, this);
			} catch (Exception e) {
				ErrorHandler.handleException(e, this);
			}
		}
	}

}
