/*
 * Writes messages to the Android log at info or debug level; a null message prints as null.
 */
package com.belsario.core.util;

import android.util.Log;

/**
 * 日志输出，写入android.util.Log
 */
public class Logger {

	public static void log(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
