/*
 * Static helpers for string emptiness, date formatting and building, day offsets, string
 * preferences and a foreground-process check; several methods only forward to another under a
 * second name.
 */
package com.belsario.util;

import android.app.ActivityManager;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期、字符串判空和偏好设置工具。月份从0开始。
 */
public class DateUtil {

	/**
	 * Unlike isBlank, text made only of whitespace counts as not empty here.
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * null、空串或只有空白
	 */
	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static String format(Date date, String pattern) {
		// A new SimpleDateFormat in the default locale is built on each call, so no formatter is
		// shared between calls.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}

	public static String format(long millis, String pattern) {
		return format(new Date(millis), pattern);
	}

	/**
	 * 补足两位，如 3 -> "03"
	 */
	public static String formatNumber(int n) {
		// Only 0 to 9 get a leading zero: 3 gives "03", 12 stays "12" and -3 stays "-3".
		return n < 10 && n >= 0 ? "0" + n : String.valueOf(n);
	}

	public static Date createDate(int year, int month, int day, int hour, int minute, int second) {
		Calendar c = Calendar.getInstance();
		// clear() resets every field first, so the result has zero milliseconds and keeps nothing
		// from the current time; month is 0-based, so 0 is January.
		c.clear();
		c.set(year, month, day, hour, minute, second);
		return c.getTime();
	}

	/**
	 * toDate, getMillis and toMillis all end in createDate.
	 */
	public static Date toDate(int year, int month, int day, int hour, int minute, int second) {
		return createDate(year, month, day, hour, minute, second);
	}

	public static long getMillis(int year, int month, int day, int hour, int minute, int second) {
		return createDate(year, month, day, hour, minute, second).getTime();
	}

	public static long toMillis(int year, int month, int day, int hour, int minute, int second) {
		return getMillis(year, month, day, hour, minute, second);
	}

	/**
	 * 向前推days天：offsetDate(今天, 7)为7天前（查询的开始日期）
	 */
	public static Date offsetDate(Date date, int days) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// The days are subtracted, so a negative count moves forward; Calendar carries over month
		// and year boundaries.
		c.add(Calendar.DAY_OF_MONTH, -days);
		return c.getTime();
	}

	public static Date offsetDays(Date date, int days) {
		return offsetDate(date, days);
	}

	/**
	 * 读偏好设置，没有时为null
	 */
	public static String getPref(Context context, String file, int mode, String key) {
		// Returns null when the key is absent from the file.
		return context.getSharedPreferences(file, mode).getString(key, null);
	}

	public static String getPreference(Context context, String file, int mode, String key) {
		return getPref(context, file, mode, key);
	}

	public static void setPref(Context context, String file, int mode, String key, String value) {
		// commit() writes synchronously on the calling thread.
		context.getSharedPreferences(file, mode).edit().putString(key, value).commit();
	}

	/**
	 * setPreference and putPreference both just call setPref.
	 */
	public static void setPreference(Context context, String file, int mode, String key, String value) {
		setPref(context, file, mode, key, value);
	}

	public static void putPreference(Context context, String file, int mode, String key, String value) {
		setPref(context, file, mode, key, value);
	}

	/**
	 * 应用进程是否在前台
	 */
	public static boolean isAppForeground(Context context, String packageName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// A missing ActivityManager or process list counts as not in the foreground.
		List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
		if (processes == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo info : processes) {
			// True only for a process whose name equals packageName and whose importance is
			// exactly IMPORTANCE_FOREGROUND.
			if (info.processName.equals(packageName)
					&& info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}
}
