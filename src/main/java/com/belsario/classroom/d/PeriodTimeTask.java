/*
 * Loads the class period names for the user's year and term through one shared task instance,
 * which start reuses and sends only while idle. request sends xn, xq and count encrypted with the
 * token, plus a signed strKey. Whenever a reply arrives and the task is not cancelled,
 * handleResult calls onPeriodTimeLoaded with a non-empty list. That list comes from
 * PeriodTimeParser, or from three fixed default periods when the call fails or yields nothing.
 */
package com.belsario.classroom.d;

import android.content.Context;
import android.util.Log;

import com.belsario.classroom.b.ClassPeriod;
import com.belsario.classroom.c.PeriodTimeParser;
import com.belsario.core.model.AppState;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;
import java.util.List;

// PeriodTime Request Task: get classroom period time
public class PeriodTimeTask extends SoapRequest {
	/**
	 * Static, so only one period request runs at a time across callers.
	 */
	private static PeriodTimeTask instance = null;
	private PeriodTimeCallback callback = null;
	private Context  context = null;	 
	/**
	 * Cleared when a request is sent; set again on reply or cancel.
	 */
	private boolean  idle = true;                            // task has finished or not
	/**
	 * Set by cancel so a late reply does not reach the callback.
	 */
	private boolean  cancelled = false;
	private String   token = null;                                 // app token
	
	public static PeriodTimeTask start (Context context, PeriodTimeCallback callback, String token) {
		if (instance == null) {
			instance = new PeriodTimeTask();
		}
		
		if (instance.idle) {
			instance.token = token;
			instance.context = context;
			instance.callback = callback;
	        instance.idle = false;
	        instance.request();
		}
		
		return instance;
	}
	
	private PeriodTimeTask () {
		
	}
	
	private void request () {
		AppState.getInstance().getSessionToken();

		UserInfoData.initInstance(context).getUserKey();
		// getEmail and getPhone supply the year and term sent as xn and xq.
		String year = UserInfoData.initInstance(context).getEmail();
		String term = UserInfoData.initInstance(context).getPhone();

		List params = new ArrayList();

		try {
			params.add(new NameValuePair("xn", CryptUtil.encrypt(year, token)));
			params.add(new NameValuePair("xq", CryptUtil.encrypt(term, token)));
			// count is always the encrypted string "0".
			params.add(new NameValuePair("count", CryptUtil.encrypt("" + 0, token)));

			// strKey signs year and term joined by "&", for example "Y&T", and the signature is
			// encrypted like the other values.
			String str = year + "&" + term;
			String strKey = UserInfoData.initInstance(context).signWithSecret(str);
			params.add(new NameValuePair("strKey", CryptUtil.encrypt(strKey, token)));
			params.add(new NameValuePair("apptoken", token));
		} catch (Exception e) {
			// On an exception the params built so far are still sent.
			e.printStackTrace();
		}

		String soapAction = "http://service.jw.com/";
		String method = "IClassPeriodTime";
		String serverUrl = ServerConfig.getServerUrl(context) + "/zftal-mobile/webservice/jw/EducationalPortXMLService";
		
		executeWithContext(soapAction, method, serverUrl, params, context);
	}
	
	/**
	 * Builds three ClassPeriod objects with only periodName set; sequence, year and term stay "".
	 * They go to the same success callback as server data.
	 */
	private void useDefaultPeriods () {
		List items = new ArrayList();
		items.clear();
		
		ClassPeriod tempItem = new ClassPeriod();
		tempItem.periodName = "上午";
		items.add(tempItem);
		
		tempItem = new ClassPeriod();
		tempItem.periodName = "下午";
		items.add(tempItem);
		
		tempItem = new ClassPeriod();
		tempItem.periodName = "晚上";
		items.add(tempItem);
		
		callback.onPeriodTimeLoaded(items);
	}
	
	@Override
	public void cancel () {
		cancelled = true;
		idle = true;
		// Clearing the static field lets a later start begin again with a new instance.
		instance = null;
		
		super.cancel();
	}
	
	@Override
	public void handleResult (String result, boolean hasErr) {
		if (!cancelled) {
			idle = true;
			Log.e("== xh ==", "== periodtime = " + result + " ==");
			
			// Transport errors, unreadable replies and empty lists all lead to the defaults, so
			// this task never reports an error.
			if ((result == null) || hasErr) {
				useDefaultPeriods();
			} else {
				PeriodTimeParser parser = PeriodTimeParser.parse(result);
				
				if ((parser != null) && (parser.getPeriods() != null)
						&& (parser.getPeriods().size() > 0)) {
					callback.onPeriodTimeLoaded(parser.getPeriods());
				} else {
					useDefaultPeriods();
				}
			}
		}
	}
}
