/*
 * Stand-in for an analytics/crash-report SDK (com.stats.agent), which no registry serves. Only the
 * members the app calls; page hooks do nothing, errors are written to the log.
 */
package com.stats.agent;

import android.content.Context;
import android.util.Log;

public class ErrorReporter {
	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void reportError(Context context, Throwable e) {
		Log.w("ErrorReporter", String.valueOf(context), e);
	}
}
