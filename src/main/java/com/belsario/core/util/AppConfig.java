/*
 * Keeps the app token in the private app_config SharedPreferences file. saveToken writes it
 * through saveValue, and getToken and every other get method read it back. saveValue and
 * saveCookie write any string under any key of any named preferences file.
 */
package com.belsario.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置：保存登录后服务器下发的app_token。请求把它作为apptoken发送，也作为CryptUtil的密钥。
 * 各个get方法都返回这个令牌。
 */
public class AppConfig {

	private static final String PREFS = "app_config";
	private static final String KEY_TOKEN = "app_token";

	public static void saveToken(Context context, String token) {
		saveValue(context, PREFS, KEY_TOKEN, token);
	}

	public static String getToken(Context context) {
		// Returns an empty string rather than null when nothing has been saved yet.
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
	}

	public static String getAppToken(Context context) {
		return getToken(context);
	}

	public static String getUserId(Context context) {
		return getToken(context);
	}

	public static String getRequestKey(Context context) {
		return getToken(context);
	}

	public static String getAppConfig(Context context) {
		return getToken(context);
	}

	public static String getAppKey(Context context) {
		return getToken(context);
	}

	public static String getConfig(Context context) {
		return getToken(context);
	}

	public static String getConfigValue(Context context) {
		return getToken(context);
	}

	public static String getSessionId(Context context) {
		return getToken(context);
	}

	public static String getAppInfo(Context context) {
		return getToken(context);
	}

	/**
	 * 保存一个值到指定的配置文件
	 */
	public static void saveValue(Context context, String file, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		// commit writes synchronously and blocks until the file is written; putString with a null
		// value removes the key.
		editor.commit();
	}

	public static void saveCookie(Context context, String file, String key, String value) {
		saveValue(context, file, key, value);
	}
}
