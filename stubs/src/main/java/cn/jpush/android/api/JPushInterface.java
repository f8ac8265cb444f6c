/*
 * Stand-in for the JPush (极光推送) client SDK, which no registry serves. Only the members the app
 * calls. It keeps the push service's stopped/resumed state and the device's registration id in the
 * app's SharedPreferences. deliverNotification/openNotification stand in for the push service
 * delivering a notification and the user tapping it: they send the broadcasts the real SDK sends
 * to the app's receiver (action, category = package, extras below).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
	private static final String PREFS = "jpush_interface";
	private static final String KEY_STOPPED = "push_stopped";
	private static final String KEY_REGISTRATION_ID = "registration_id";

	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
	public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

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

	/** The push service shows a notification: nothing arrives while push is stopped. */
	public static void deliverNotification(Context context, String title, String alert, String extras) {
		if (!isPushStopped(context)) {
			send(context, ACTION_NOTIFICATION_RECEIVED, title, alert, extras);
		}
	}

	/** The user taps a notification. */
	public static void openNotification(Context context, String title, String alert, String extras) {
		send(context, ACTION_NOTIFICATION_OPENED, title, alert, extras);
	}

	private static void send(Context context, String action, String title, String alert, String extras) {
		Intent intent = new Intent(action);
		intent.addCategory(context.getPackageName());
		intent.setPackage(context.getPackageName());
		intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
		intent.putExtra(EXTRA_ALERT, alert);
		intent.putExtra(EXTRA_EXTRA, extras);
		context.sendBroadcast(intent);
	}
}
