/*
 * Stand-in for a statistics SDK (com.statistics.agent), which no registry serves. Only the members
 * the app calls; the hooks do nothing.
 */
package com.statistics.agent;

import android.content.Context;

public class StatisticsAgent {
	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
