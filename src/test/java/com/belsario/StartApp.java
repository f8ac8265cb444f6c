package com.belsario;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.belsario.business.Introduction.IntroductionPage;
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
 * would, and prints each screen reached with its visible texts. It starts the app twice: the first
 * run shows the introduction, where it taps the login button of the last page as a user would;
 * the second run goes through the loading screen to the screen that the server's app type names.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Called directly because this test does not extend ServerTestCase and starts no server of
		// its own.
		ServerTestCase.prepareHost();
		ServerConfig.saveServerAddress(System.getProperty("campus.url", "http://localhost:8090"),
				RuntimeEnvironment.getApplication());
		// The first run shows the introduction; the second relies on what the first left saved.
		for (int run = 1; run <= 2; run++) {
			System.out.println("---- start " + run);
			follow(Robolectric.buildActivity(BJLDBZZYXY_MHActivity.class).setup().get());
		}
	}

	private static void follow(Activity activity) throws Exception {
		// At most 10 screens per run, so a cycle of screens still ends.
		for (int screens = 0; screens < 10; screens++) {
			Intent next = null;
			// Each screen gets 15 seconds to start the next one.
			long end = System.currentTimeMillis() + 15000;
			while (next == null && System.currentTimeMillis() < end) {
				ServerTestCase.waitFor(() -> true);
				next = Shadows.shadowOf(activity).getNextStartedActivity();
				// The tap is repeated on every pass until the introduction starts another
				// activity.
				if (next == null && activity instanceof IntroductionPage) {
					print(activity);
					System.out.println("   (swipes to the last introduction page and taps its login button)");
					ViewPager pager = (ViewPager) activity.findViewById(ViewIds.viewPager_lib);
					// getCount() - 1 is the last page, where the login button sits.
					pager.setCurrentItem(pager.getAdapter().getCount() - 1);
					ServerTestCase.waitFor(() -> true);
					activity.findViewById(ViewIds.intro_iv_login).performClick();
				} else if (next == null) {
					Thread.sleep(50);
				}
			}
			print(activity);
			// An intent with no component (an implicit one) is printed and ends the run.
			if (next == null || next.getComponent() == null) {
				System.out.println(next == null ? "   (stays here)" : "-> " + next);
				return;
			}
			System.out.println("-> " + next.getComponent().getClassName() + " " + next.getExtras());
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			// Also reports window focus, as a shown activity would receive it.
			activity = Robolectric.buildActivity(type, next).setup().windowFocusChanged(true).get();
		}
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getName());
		System.out.println("   " + ServerTestCase.texts(activity.getWindow().getDecorView()));
		// The latest dialog is global to the sandbox and may come from an earlier screen, so it is
		// printed only while still showing.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("   dialog: " + ServerTestCase.texts(dialog.getWindow().getDecorView()));
		}
	}
}
