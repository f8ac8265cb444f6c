/*
 * Tests the settings page reached from the my-portal tab of the shell: the version check against
 * the server, logout, the account-and-safety page with its two binding rows, and the push switch.
 * openSettings saves a logged-in session for 20210001, builds the shell and switches to the portal
 * tab. It then starts the page that the portal's top bar button opens. The open helper clicks one
 * row and starts whatever activity that row launched, so tests can chain into subpages.
 */
package com.belsario.business.mh.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ToggleButton;

import com.belsario.ServerTestCase;
import com.belsario.ViewIds;
import com.belsario.business.mh.LogicActivity;
import com.belsario.business.mh.login.view.MhLoginPage;
import com.belsario.business.mh.more.view.n_setting.N_Relation_Activity;
import com.belsario.business.mh.more.view.n_setting.New_Setting_Activity;
import com.belsario.business.mh.myportal.view.MyPortalPage_new;
import com.belsario.core.model.UserInfoData;
import com.belsario.data.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/** Settings, opened from my portal: version check, logout, user and safety, push switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ServerTestCase {

	private New_Setting_Activity openSettings() throws Exception {
		SessionManager.getInstance(app).saveSession("20210001", "20210001", "张三", "123456", "", "", "", "", "", "",
				"", "", "XS", "mh");
		LogicActivity logic = Robolectric.buildActivity(LogicActivity.class).setup().get();
		logic.findViewById(ViewIds.tv_tab_item_my_portal).performClick();
		MyPortalPage_new portal = (MyPortalPage_new) logic.getLocalActivityManager().getActivity("MyPortalPage_new");
		portal.findViewById(ViewIds.btn_commmon_top_bar_login).performClick();
		return start(shadowOf(portal).getNextStartedActivity());
	}

	/** Clicks the row and starts the page it opens. */
	private static <T extends Activity> T open(Activity page, int row) throws Exception {
		page.findViewById(row).performClick();
		return start(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void versionIsCheckedAgainstTheServerAndLogoutReturnsToLogin() throws Exception {
		New_Setting_Activity page = openSettings();
		page.findViewById(ViewIds.n_rl_checkversion).performClick();
		// With the server's default version, the check ends in the up-to-date toast.
		waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

		// Raising version.latest to 9.0 makes the next check show the update dialog naming 9.0,
		// and the settings row's new-version badge becomes visible.
		server.data().put("version.latest", "9.0");
		page.findViewById(ViewIds.n_rl_checkversion).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog update = ShadowDialog.getLatestDialog();
		assertTrue(texts(update.getWindow().getDecorView()).startsWith("版本更新 | 发现新版本 9.0\n"));
		assertEquals(View.VISIBLE, page.findViewById(ViewIds.n_iv_newversion).getVisibility());
		update.dismiss();

		// Logout finishes the settings page, opens MhLoginPage and clears both the in-memory user
		// and the saved session.
		page.findViewById(ViewIds.n_rl_loginout).performClick();
		assertTrue(page.isFinishing());
		assertEquals(MhLoginPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertFalse(UserInfoData.getInstance().isLoggedIn());
		assertFalse(SessionManager.getInstance(app).checkSession());
	}

	@Test
	public void userAndSafetyShowsTheAccountAndOpensTheBindings() throws Exception {
		Activity safety = open(openSettings(), ViewIds.n_rl_userandsafe);
		assertEquals("返回 | 账号与安全 | 账号 | 20210001 | 手机绑定 | 邮箱绑定 |", texts(safety.getWindow().getDecorView()));
		// Type 0 is the phone row and type 1 the email row; each row starts N_Relation_Activity
		// with that number as its int extra type.
		for (int type = 0; type < 2; type++) {
			safety.findViewById(type == 0 ? ViewIds.n_rl_phonenumber : ViewIds.n_rl_emailaddress).performClick();
			Intent relation = shadowOf(safety).getNextStartedActivity();
			assertEquals(N_Relation_Activity.class.getName(), relation.getComponent().getClassName());
			assertEquals(type, relation.getIntExtra("type", -1));
		}
	}

	@Test
	public void pushSwitchStopsAndResumesPush() throws Exception {
		// The notification row opens a page whose toggle controls JPush: the first click stops
		// push and the second resumes it.
		ToggleButton toggle = (ToggleButton) open(openSettings(), ViewIds.n_rl_notification).findViewById(ViewIds.mTogBtn);
		toggle.performClick();
		assertTrue(JPushInterface.isPushStopped(app));
		toggle.performClick();
		assertFalse(JPushInterface.isPushStopped(app));
	}
}
