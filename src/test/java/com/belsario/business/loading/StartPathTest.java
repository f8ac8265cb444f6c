/*
 * Follows the app's start sequence against ServerTestCase's server. The launcher hands off to the
 * introduction, and the introduction either shows its pages or goes to loading, depending on a
 * first-run preference. Loading then checks the version and routes by the server's app type. Each
 * step is checked through the intent the activity queued rather than by starting the next page.
 * Server data keys are changed before an activity is built, to steer the answer it gets.
 */
package com.belsario.business.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.belsario.ServerTestCase;
import com.belsario.ViewIds;
import com.belsario.business.Introduction.IntroductionPage;
import com.belsario.business.loading.view.LoadingActivity;
import com.belsario.business.mh.LogicActivity;
import com.belsario.business.newjw.login.view.NewJwLoginPage;
import com.belsario.mhbjldbzzyxy.BJLDBZZYXY_MHActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start path: launcher, introduction, loading with its version check and routing. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends ServerTestCase {

	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Starts the loading screen and waits until it opens the next screen. */
	private Intent loadAndRoute() {
		// windowFocusChanged(true) after setup gives the loading screen the focus a shown window
		// would receive.
		Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().windowFocusChanged(true).get();
		// The one-element array lets the lambda hand back the intent it polled.
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = next(loading)) != null);
		return started[0];
	}

	@Test
	public void launcherOpensTheIntroduction() {
		Activity launcher = Robolectric.buildActivity(BJLDBZZYXY_MHActivity.class).setup().get();
		assertEquals(IntroductionPage.class.getName(), next(launcher).getComponent().getClassName());
		// The launcher also finishes itself once it has started the introduction.
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void firstRunShowsThePagesAndTheLastOneLogsIn() {
		Activity intro = Robolectric.buildActivity(IntroductionPage.class).setup().get();
		ViewPager pager = (ViewPager) intro.findViewById(ViewIds.viewPager_lib);
		assertEquals(4, pager.getAdapter().getCount());
		// Item 3 is the last of the 4 pages; its login control starts LogicActivity and tags
		// fromPage.
		pager.setCurrentItem(3);
		intro.findViewById(ViewIds.intro_iv_login).performClick();
		Intent shell = next(intro);
		assertEquals(LogicActivity.class.getName(), shell.getComponent().getClassName());
		assertEquals("IntroductionPage", shell.getStringExtra("fromPage"));
	}

	@Test
	public void laterRunGoesStraightToLoading() {
		// Storing false under the first-time key makes the introduction go straight to loading.
		// commit writes synchronously, so the value is in place before the activity is built.
		app.getSharedPreferences("belsarioCheckFirstTimeIn", 0).edit()
				.putBoolean("belsarioCheckFirstTimeIn", false).commit();
		Activity intro = Robolectric.buildActivity(IntroductionPage.class).setup().get();
		assertEquals(LoadingActivity.class.getName(), next(intro).getComponent().getClassName());
	}

	@Test
	public void forcedUpdateShowsTheUpdateDialog() {
		// With both the latest and the minimum version raised to 9.0, loading shows the update
		// dialog naming 9.0.
		server.data().put("version.latest", "9.0");
		server.data().put("version.min", "9.0");
		Robolectric.buildActivity(LoadingActivity.class).setup().windowFocusChanged(true);
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("发现新版本 9.0"));
	}

	@Test
	public void appTypeRoutesToTheScreenItNames() {
		// Default server data routes to LogicActivity; setting the app type's name and loginType
		// to jw routes to NewJwLoginPage, with the login type passed along.
		assertEquals(LogicActivity.class.getName(), loadAndRoute().getComponent().getClassName());
		server.data().put("apptype.name", "jw");
		server.data().put("apptype.loginType", "jw");
		Intent jw = loadAndRoute();
		assertEquals(NewJwLoginPage.class.getName(), jw.getComponent().getClassName());
		assertEquals("jw", jw.getStringExtra("LoginTypeName"));
	}
}
