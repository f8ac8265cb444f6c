/*
 * Stand-in for an analytics SDK (com.analytics.agent), which no registry serves. Only the members
 * the app calls; the hooks do nothing.
 */
package com.analytics.agent;

import android.content.Context;

public class ErrorReporter {
	public static void setUserId(String userId) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void pageStart(String page) {
	}

	public static void pageEnd(String page) {
	}

	public static void register(Context context) {
	}

	public static void unregister(Context context) {
	}
}
