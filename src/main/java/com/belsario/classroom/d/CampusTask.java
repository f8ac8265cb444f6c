/*
 * Fetches the list of campuses through one shared task instance. start builds the static instance
 * once; while a request is in flight, further calls return that same instance and their context,
 * callback and token are ignored. handleResult parses the reply with CampusParser and passes
 * either the list or an error message to the callback. cancel drops the instance, so the next
 * start creates a new one.
 */
package com.belsario.classroom.d;

import android.content.Context;
import android.util.Log;

import com.belsario.classroom.R;
import com.belsario.classroom.c.CampusParser;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;
import java.util.List;

// CampusTask request: campuses of all
public class CampusTask extends SoapRequest {
	/**
	 * Shared across callers; null after cancel until the next start.
	 */
	private static CampusTask   instance = null;
	private CampusCallback callback = null;
	private Context                context = null;
	/**
	 * False from the moment a request is sent until its result arrives or it is cancelled; start
	 * only sends while this is true.
	 */
	private boolean                idle = true;                              // task has finished or not
	/**
	 * Once set, replies that arrive for this instance are ignored.
	 */
	private boolean                cancelled = false;
	private String                 token = null;
	
	public static CampusTask start (Context context, CampusCallback callback, String token) {
		if (instance == null) {
			instance = new CampusTask();
		}
		
		if (instance.idle) {
			instance.context = context;
			instance.callback = callback;
			instance.token = token;
	        instance.idle = false;
	        instance.request();
		}
		
		return instance;
	}
	
	private CampusTask () {
		
	}
	
	private void showError (String errInfo) {
		callback.onCampusError(0, errInfo);
	}
	
	private void request () {
		List params = new ArrayList();
		// Only the app token is sent, and it is not encrypted.
		params.add(new NameValuePair("apptoken", token));
		
		String soapAction = "http://service.jw.com/";
		String method = "ICampus";
		String serverUrl = ServerConfig.getServerUrl(context) + "/zftal-mobile/webservice/jw/EducationalPortXMLService";
		
		executeWithContext(soapAction, method, serverUrl, params, context);
	}
	
	@Override
	public void cancel () {
		cancelled = true;
		idle = true;
		// Clearing the static field makes the next start build a fresh task instead of reusing
		// this cancelled one.
		instance = null;
		
		super.cancel();
	}
	
	@Override
	public void handleResult (String result, boolean hasErr) {
			if (!cancelled) {
			// idle is reset before the callback runs, so the callback may call start again.
			idle = true;
			
			Log.e("== xh ==", "== position = " + result + " ==");
			
			// Transport errors and empty or unreadable replies both go to onCampusError with code
			// 0; only the message differs.
			if ((result == null) || hasErr) {
				showError(context.getString(R.string.str_tv_get_data_err_text));
			} else {
				CampusParser parser = CampusParser.parse(result);
				
				if ((parser != null) && (parser.getCampuses() != null)
						&& (parser.getCampuses().size() > 0)) {
					callback.onCampusLoaded(parser.getCampuses());
				} else {
					showError(context.getString(R.string.str_tv_no_data_text));
				}
			}
		}
	}
}
