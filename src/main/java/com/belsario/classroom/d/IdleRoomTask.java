/*
 * Asks the server for free classrooms on one date, starting period, campus and room type, and
 * hands the parsed rooms to an IdleRoomCallback. One static instance is reused: start stores the
 * arguments and sends only when that instance is idle, so calls made while a query runs return it
 * unchanged. request encrypts each query field with the token, adds a signed strKey built from the
 * same values, and sends the SOAP call. handleResult passes the reply to IdleRoomParser.
 */
package com.belsario.classroom.d;

import android.content.Context;

import com.belsario.classroom.R;
import com.belsario.classroom.c.IdleRoomParser;
import com.belsario.core.model.AppState;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;
import java.util.List;

public class IdleRoomTask extends SoapRequest {
	/**
	 * Shared by all callers until cancel clears it.
	 */
	private static IdleRoomTask instance = null;
	private IdleRoomCallback callback = null;
	private Context context = null;
	
	private String startPeriod = "";
	private String campusCode = "";
	private String campusName = "";
	private String roomTypeCode = "";
	private String roomTypeName = "";
	
	// date
	private String weekday = "";
	/**
	 * month and day must parse as integers when the request is built.
	 */
	private String year = "";
	private String month = "";
	private String day = "";
	
	private boolean idle = true;
	private boolean cancelled = false;
	private String token = null;
	
	public static IdleRoomTask start (Context context, IdleRoomCallback callback, String startPeriod,
			String campusCode, String campusName, String roomTypeCode, String roomTypeName,
			String weekday, String year, String month, String day, String token) {
		if (instance == null) {
			instance = new IdleRoomTask();
		}
		
		// Arguments passed while a query is running are dropped, including the callback.
		if (instance.idle) {
			instance.token = token;
			instance.context = context;
			instance.callback = callback;
			instance.startPeriod = startPeriod;
			instance.campusCode = campusCode;
			instance.campusName = campusName;
			instance.roomTypeCode = roomTypeCode;
			instance.roomTypeName = roomTypeName;
			instance.weekday = weekday;
			instance.year = year;
			instance.month = month;
			instance.day = day;
			instance.idle = false;
			instance.request();
		}
		
		return instance;
	}
	
	private IdleRoomTask () {
		
	}
	
	private void request () {
		AppState.getInstance().getSessionToken();
		// The values from getEmail, getPhone and getRole are sent as xn, xq and role.
		String schoolYear = UserInfoData.initInstance(context).getEmail();
		String term = UserInfoData.initInstance(context).getPhone();
		String roleCode = UserInfoData.initInstance(context).getRole();
		// Start and end are the same day, built from the strings as passed. Month "3" and day "7"
		// give year + "-3-7".
		String sTime = year + "-" + month + "-" + day;
		String eTime = year + "-" + month + "-" + day;
		// These stay empty, so their params and their strKey slots carry empty strings.
		String storeyCode = "";
		String storeyName = "";
		String minPopulation = "";
		String maxPopulation = "";
		String phoneticNo = "";
		//params
		List params = new ArrayList();
		try {
			// Each value is encrypted by CryptUtil with the app token as key. The token itself
			// goes in plain as apptoken at the end.
			params.add(new NameValuePair("xn", CryptUtil.encrypt(schoolYear, token)));
			params.add(new NameValuePair("xq", CryptUtil.encrypt(term, token)));
			params.add(new NameValuePair("role", CryptUtil.encrypt(roleCode, token)));
			params.add(new NameValuePair("kssj", CryptUtil.encrypt(sTime, token)));
			params.add(new NameValuePair("jssj", CryptUtil.encrypt(eTime, token)));
			params.add(new NameValuePair("xqj", CryptUtil.encrypt(weekday, token)));
			params.add(new NameValuePair("ksjc", CryptUtil.encrypt(startPeriod, token)));
			params.add(new NameValuePair("skcd", CryptUtil.encrypt("", token)));
			params.add(new NameValuePair("dsz", CryptUtil.encrypt("", token)));
			params.add(new NameValuePair("xqdm", CryptUtil.encrypt(campusCode, token)));
			params.add(new NameValuePair("xqmc", CryptUtil.encrypt(campusName, token)));
			params.add(new NameValuePair("jslbdm", CryptUtil.encrypt(roomTypeCode, token)));
			params.add(new NameValuePair("jslb", CryptUtil.encrypt(roomTypeName, token)));
			params.add(new NameValuePair("lh", CryptUtil.encrypt(storeyCode, token)));
			params.add(new NameValuePair("min_zws", CryptUtil.encrypt(minPopulation, token)));
			params.add(new NameValuePair("max_zws", CryptUtil.encrypt(maxPopulation, token)));
			params.add(new NameValuePair("ch", CryptUtil.encrypt(phoneticNo, token)));
			params.add(new NameValuePair("count", CryptUtil.encrypt("0", token)));

			// Pads to two digits: "3" gives "03", "12" stays "12", and "03" parses to 3 and gives
			// "03" again. A non-numeric value throws NumberFormatException here, and then
			// sendtime, strKey and apptoken are never added.
			String monthStr = (Integer.valueOf(month) < 10 ? ("0" + Integer.valueOf(month)):("" +Integer.valueOf(month)));
			String dayStr = (Integer.valueOf(day) < 10 ? ("0" + Integer.valueOf(day)):("" +Integer.valueOf(day)));
			params.add(new NameValuePair("sendtime", CryptUtil.encrypt(year + "-" + monthStr + "-" + dayStr,token)));
			
			//strKey
			String str = schoolYear + "&" + term + "&" + sTime + "&" + eTime + "&" + weekday + "&" + startPeriod + "&"
			+ "" + "&" + "" + "&" + campusCode + "&" + roomTypeCode + "&" + "" + "&" + ""
			+ "&" + storeyCode + "&"
			+ phoneticNo;
			// The string signed is 14 fields joined by "&": schoolYear, term, sTime, eTime,
			// weekday, startPeriod, two empty slots, campusCode, roomTypeCode, two empty slots,
			// storeyCode and phoneticNo. Campus and type names, seat limits, count and sendtime
			// are not part of it, and the signature is itself encrypted.
			String strKey = UserInfoData.initInstance(context).signWithSecret(str);
			params.add(new NameValuePair("strKey", CryptUtil.encrypt(strKey, token)));
			params.add(new NameValuePair("apptoken", token));
		} catch (Exception e) {
			// After any exception, the params added so far are still sent below.
			e.printStackTrace();
		}

		String soapAction = "http://imp.service.jsInfromation.sjzx.com/";
		String method = "getTeachingSiteIdle";
		String serverUrl = ServerConfig.getServerUrl(context) + "/zftal-mobile/webservice/sjzx/FreeClassroomXMLService";
		
		executeWithContext(soapAction, method, serverUrl, params, context);
	}
	
	@Override
	public void cancel () {
		cancelled = true;
		idle = true;
		// Lets the next start build a fresh instance.
		instance = null;
		
		super.cancel();
	}
	
	@Override
	public void handleResult (String result, boolean hasErr) {
		if (!cancelled) {
			idle = true;
			// Success is judged only from the parse result. A null result or a reply containing
			// "<errors>" makes parse return null, which gives onIdleRoomError with code 1. Any
			// other reply, even one with no rooms, goes to onIdleRoomLoaded.
			IdleRoomParser parser = IdleRoomParser.parse(result);
			if (parser == null) {
				callback.onIdleRoomError(1, context.getString(R.string.str_tv_get_data_err_text));
			} else {
				callback.onIdleRoomLoaded(parser.getRooms());
			}
		}
	}
}
