/*
 * Stand-in for a crash-report SDK (com.crash.report), which no registry serves. Only the members the
 * app calls; errors are written to the log.
 */
package com.crash.report;

import android.content.Context;
import android.util.Log;

public class ErrorReporter {
	public static void report(Context context, Throwable e) {
		Log.w("ErrorReporter", String.valueOf(context), e);
	}

	public static void reportError(Context context, Throwable e) {
		report(context, e);
	}
}
