/*
 * Stand-in for the obfuscated analytics SDK class com.e.a.b (page and session hooks), which no
 * registry serves. Only the members the app calls; it counts the hooks and sends nothing.
 */
package com.e.a;

import android.content.Context;

public class b {
	private static int pageEvents;
	private static int sessionEvents;

	/** Page hook by page name. */
	public static void a(String page) {
		pageEvents++;
	}

	/** Page hook by page name. */
	public static void b(String page) {
		pageEvents++;
	}

	/** Session hook by activity. */
	public static void a(Context context) {
		sessionEvents++;
	}

	/** Session hook by activity. */
	public static void b(Context context) {
		sessionEvents++;
	}

	/** Ends the session (on logout). */
	public static void a() {
		sessionEvents = 0;
		pageEvents = 0;
	}
}
