/*
 * Stand-in for the JPush (极光推送) client SDK, which no registry serves. Only the members the app
 * calls. It keeps the push service's stopped/resumed state and the device's registration id in the
 * app's SharedPreferences; it delivers no messages.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
	private static final String PREFS = "jpush_interface";
	private static final String KEY_STOPPED = "push_stopped";
	private static final String KEY_REGISTRATION_ID = "registration_id";

	private static SharedPreferences prefs(Context context) {
		return context.getApplicationContext().getSharedPreferences(PREFS,
				Context.MODE_PRIVATE);
	}

	/** Registers the device: gives it a registration id once and keeps it. */
	public static void init(Context context) {
		SharedPreferences sp = prefs(context);
		if (sp.getString(KEY_REGISTRATION_ID, "").length() == 0) {
			sp.edit().putString(KEY_REGISTRATION_ID,
					UUID.randomUUID().toString().replace("-", "")).commit();
		}
	}

	public static void stopPush(Context context) {
		prefs(context).edit().putBoolean(KEY_STOPPED, true).commit();
	}

	public static void resumePush(Context context) {
		prefs(context).edit().putBoolean(KEY_STOPPED, false).commit();
	}

	public static boolean isPushStopped(Context context) {
		return prefs(context).getBoolean(KEY_STOPPED, false);
	}

	/** The registration id given by init, or "" before the device is registered. */
	public static String getRegistrationID(Context context) {
		return prefs(context).getString(KEY_REGISTRATION_ID, "");
	}
}
