package com.belsario;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.belsario.core.util.ServerConfig;
import com.belsario.mhbjldbzzyxy.BJLDBZZYXY_MHActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command's launcher (README "Start"), run only by that command: starts the app's
 * launcher against the campus server at -Dcampus.url, follows each activity it starts as Android
 * would, and prints each screen reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		ServerTestCase.prepareHost();
		ServerConfig.saveServerAddress(System.getProperty("campus.url", "http://localhost:8090"),
				RuntimeEnvironment.getApplication());
		Activity activity = Robolectric.buildActivity(BJLDBZZYXY_MHActivity.class).setup().get();
		for (int screens = 0; activity != null && screens < 10; screens++) {
			Intent next = null;
			long end = System.currentTimeMillis() + 15000;
			while (next == null && System.currentTimeMillis() < end) {
				ServerTestCase.waitFor(() -> true);
				next = Shadows.shadowOf(activity).getNextStartedActivity();
				if (next == null) {
					Thread.sleep(50);
				}
			}
			print(activity);
			if (next == null || next.getComponent() == null) {
				System.out.println(next == null ? "(stays here)" : "-> " + next);
				return;
			}
			System.out.println("-> " + next.getComponent().getClassName() + " " + next.getExtras());
			activity = ServerTestCase.start(next);
		}
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getName());
		System.out.println("   " + ServerTestCase.texts(activity.getWindow().getDecorView()));
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("   dialog: " + ServerTestCase.texts(dialog.getWindow().getDecorView()));
		}
	}
}
