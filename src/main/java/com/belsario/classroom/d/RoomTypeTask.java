/*
 * Requests the list of classroom categories through one shared task instance. start creates the
 * static instance once and sends only while it is idle; calls made meanwhile get the running
 * instance back, and their arguments are ignored. The reply is parsed by RoomTypeParser and either
 * the categories or an error message goes to the RoomTypeCallback. cancel discards the instance
 * and stops delivery of its reply.
 */
package com.belsario.classroom.d;

import android.content.Context;
import android.util.Log;

import com.belsario.classroom.R;
import com.belsario.classroom.c.RoomTypeParser;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;
import java.util.List;

public class RoomTypeTask extends SoapRequest {
	private static RoomTypeTask   instance = null;
	private RoomTypeCallback callback = null;
	private Context                  context = null;
	/**
	 * True when no request is pending; start checks it before sending.
	 */
	private boolean                  idle = true;                // task has finished or not	
	/**
	 * Once true, handleResult does nothing for this instance.
	 */
	private boolean                  cancelled = false;
	private String                   token = null;
	
	public static RoomTypeTask start (Context context, RoomTypeCallback callback, String token) {
		if (instance == null) {
			instance = new RoomTypeTask();
		}
		
		if (instance.idle) {
			// Marked busy before the arguments are stored and the request is sent.
			instance.idle = false;
			instance.context = context;
			instance.callback = callback;
			instance.token = token;
			instance.request();
		}
		
		return instance;
	}
	
	private RoomTypeTask () {
		
	}
	
	private void showError (String errInfo) {
		callback.onRoomTypeError(0, errInfo);
	}
	
	private void request () {
		List params = new ArrayList();
		// The token is the only parameter, and it is sent in plain.
		params.add(new NameValuePair("apptoken", token));
		
		String soapAction = "http://service.jw.com/";
		String method = "IClassroomCategory";
		String serverUrl = ServerConfig.getServerUrl(context) + "/zftal-mobile/webservice/jw/EducationalPortXMLService";
		
		executeWithContext(soapAction, method, serverUrl, params, context);
	}
	
	@Override
	public void cancel () {
		cancelled = true;
		idle = true;
		// The next start creates a new instance instead of reusing a cancelled one.
		instance = null;
		
		super.cancel();
	}
	
	@Override
	public void handleResult (String result, boolean hasErr) {
		if (!cancelled) {
			idle = true;

			Log.e("== xh ==", "== type = " + result + " ==");
			
			// A null result or a transport error gives the data-error message, while an unreadable
			// or empty list gives the no-data message. Both go to onRoomTypeError with code 0.
			if ((result == null) || hasErr) {
				showError(context.getString(R.string.str_tv_get_data_err_text));
			} else {
				RoomTypeParser parser = RoomTypeParser.parse(result);
				
				if ((parser != null) && (parser.getRoomTypes() != null)
						&& (parser.getRoomTypes().size() > 0)) {
					callback.onRoomTypeLoaded(parser.getRoomTypes());
				} else {
					showError(context.getString(R.string.str_tv_no_data_text));
				}
			}
		}
	}
}
