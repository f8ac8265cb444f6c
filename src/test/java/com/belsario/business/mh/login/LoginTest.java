/*
 * Exercises the login flows against the test server: the portal login with right, wrong and empty
 * input, and the two-step password recovery by SMS code. It also covers the teaching-system and OA
 * logins with the pages their app centers open, and the automatic re-login from saved credentials
 * on the loading screen. The helpers portalLogin, jwLogin and oaLogin type into the fields and
 * click login, and each test then waits on the asynchronous outcome. User state is read back
 * through the shared UserInfoData and SessionManager, and server-side effects through
 * server.data().
 */
package com.belsario.business.mh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.R;
import com.belsario.ServerTestCase;
import com.belsario.ViewIds;
import com.belsario.archives.business.archives.view.PersonnelListPage;
import com.belsario.business.loading.view.LoadingActivity;
import com.belsario.business.mh.LogicActivity;
import com.belsario.business.mh.login.view.FindPWbackNextPage;
import com.belsario.business.mh.login.view.MhLoginPage;
import com.belsario.business.mh.login.view.PassWordFindBackPage;
import com.belsario.business.newjw.appcenter.view.NewJwAppCenterPage;
import com.belsario.business.newjw.login.view.NewJwLoginPage;
import com.belsario.business.newoa.appcenter.view.NewOaAppCenterPage;
import com.belsario.business.oa.login.view.OaLoginPage;
import com.belsario.contact.business.contact.view.ContactListPage;
import com.belsario.core.model.UserInfoData;
import com.belsario.data.session.SessionManager;
import com.belsario.notice.business.notice.view.NoticeListPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The logins: portal, password recovery, teaching system, OA, and auto-login at loading. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTestCase {

	/**
	 * Replaces the text of the EditText with the given id; any other view type under that id fails
	 * the cast with a ClassCastException.
	 */
	private static void type(Activity page, int id, String text) {
		((EditText) page.findViewById(id)).setText(text);
	}

	/**
	 * Sets up the shell activity, then opens the login page with type HomePage, fills both fields
	 * and clicks login. The page is returned before any response arrives, so each caller waits for
	 * its own outcome.
	 */
	private MhLoginPage portalLogin(String name, String password) {
		Robolectric.buildActivity(LogicActivity.class).setup();
		MhLoginPage page = Robolectric.buildActivity(MhLoginPage.class,
				new Intent().putExtra("type", "HomePage")).setup().get();
		type(page, ViewIds.et_mh_login_user_name, name);
		type(page, ViewIds.et_mh_login_user_password, password);
		page.findViewById(ViewIds.btn_login).performClick();
		return page;
	}

	@Test
	public void rightPasswordLogsInAndOpensTheAppCenter() {
		MhLoginPage page = portalLogin("20210001", "123456");
		// Finishing the page marks a successful login; the display name 张三 comes from the server's
		// reply, and the account is also persisted through SessionManager.
		waitFor(page::isFinishing);
		UserInfoData user = UserInfoData.initInstance(app);
		assertTrue(user.isLoggedIn());
		assertEquals("张三", user.getDisplayName());
		assertEquals("20210001", SessionManager.loadUserInfo(app).getAccount());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		MhLoginPage page = portalLogin("20210001", "wrong");
		// The toast carries the server's error text, and the page stays open for another try.
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(page.isFinishing());
	}

	@Test
	public void emptyFieldShowsTheHintAndSendsNothing() {
		MhLoginPage page = portalLogin("20210001", "");
		// The hint toast is checked without waiting because an empty password is rejected before
		// any request is sent, so the user stays logged out.
		assertEquals(page.getString(R.string.str_et_login_nousername_hint), ShadowToast.getTextOfLatestToast());
		assertFalse(UserInfoData.initInstance(app).isLoggedIn());
	}

	@Test
	public void recoverySendsAndChecksACode() {
		PassWordFindBackPage first = Robolectric.buildActivity(PassWordFindBackPage.class).setup().get();
		// Ten digits are rejected locally with the phone-number toast; the eleven-digit number
		// then passes and the first step goes on to the server.
		type(first, ViewIds.phonenumber, "1380000000");
		first.findViewById(ViewIds.btn_next).performClick();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		type(first, ViewIds.phonenumber, "13800000001");
		first.findViewById(ViewIds.btn_next).performClick();
		waitFor(first::isFinishing);
		// The intent started by the first step is reused as-is to build the second step, so
		// whatever that step needs travels in it.
		Intent step2 = shadowOf(first).getNextStartedActivity();
		assertEquals(FindPWbackNextPage.class.getName(), step2.getComponent().getClassName());

		FindPWbackNextPage second = Robolectric.buildActivity(FindPWbackNextPage.class, step2).setup().get();
		// The resend button shows its 60-second countdown as soon as the page is set up.
		assertEquals("(60)秒后可重新获取", ((TextView) second.findViewById(ViewIds.btn_sec)).getText().toString());
		// A code that does not match gets the server's 验证码错误 toast; the real code is then read
		// from the server's sms.13800000001 entry, where the server stored the code it sent.
		type(second, ViewIds.et_yzm, "000000x");
		second.findViewById(ViewIds.btn_commit).performClick();
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		type(second, ViewIds.et_yzm, server.data().get("sms.13800000001"));
		second.findViewById(ViewIds.btn_commit).performClick();
		waitFor(second::isFinishing);
		assertEquals(MhLoginPage.class.getName(),
				shadowOf(second).getNextStartedActivity().getComponent().getClassName());
		// A correct code returns to MhLoginPage, and the server has dropped the stored code.
		assertFalse(server.data().has("sms.13800000001"));
	}

	/**
	 * Opens the jw login page with LoginTypeName jw and finds its fields through R.id rather than
	 * ViewIds. Once the page starts something, it returns that intent.
	 */
	private Intent jwLogin(String name, String password) {
		NewJwLoginPage page = Robolectric.buildActivity(NewJwLoginPage.class,
				new Intent().putExtra("LoginTypeName", "jw")).setup().get();
		type(page, R.id.et_login_user_name, name);
		type(page, R.id.et_login_user_password, password);
		page.findViewById(R.id.btn_login).performClick();
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void teachingSystemLoginOpensItsAppCenter() throws Exception {
		// After the jw login, the user fields carry the teaching system's data: the class 计科2101
		// sits in the address field, the school year in email and the term in phone.
		Intent appCenter = jwLogin("20210001", "123456");
		assertEquals(NewJwAppCenterPage.class.getName(), appCenter.getComponent().getClassName());
		assertEquals("计科2101", UserInfoData.getInstance().getAddress());
		// dqxnxq: the current school year and term
		assertEquals("2023-2024", UserInfoData.getInstance().getEmail());
		assertEquals("2", UserInfoData.getInstance().getPhone());

		// this route holds no app token: the JW pages still load the user's own data
		NewJwAppCenterPage center = start(appCenter);
		((GridView) center.findViewById(ViewIds.gv_appcenter)).performItemClick(null, 1, 1);
		// Grid position 1 opens the score page, which still lists the user's 高等数学 score although
		// this route holds no app token.
		Activity scores = start(shadowOf(center).getNextStartedActivity());
		waitFor(() -> texts(scores.getWindow().getDecorView()).contains("高等数学 | 成绩：92"));
	}

	@Test
	public void teachingSystemNoticesListTheTeachingCategory() throws Exception {
		// this login holds no app token: only the teaching system's categories answer it
		Activity center = start(jwLogin("t1001", "abc123"));
		((GridView) center.findViewById(ViewIds.gv_appcenter)).performItemClick(null, 0, 0);
		// Position 0 of the jw app center opens the notice list.
		NoticeListPage notices = start(shadowOf(center).getNextStartedActivity());
		ListView list = (ListView) notices.findViewById(R.id.lv_notice_list);
		waitFor(() -> texts(list).startsWith("期中教学检查安排"));
		// The category bar holds a single entry, 教务公告.
		assertEquals("教务公告 |", texts(notices.findViewById(ViewIds.rg_notice_type)));
		// Clicking the first row opens its detail page, whose body text comes from the server.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Activity detail = start(shadowOf(notices).getNextStartedActivity());
		waitFor(() -> texts(detail.getWindow().getDecorView()).contains("期中教学检查于第十周进行。"));
	}

	/** A fresh start with app type oa: the loading screen's app type decides the login call (checkLogin). */
	private OaLoginPage oaLogin(String name, String password) throws Exception {
		// Both the app type name and the login type are set to oa in the server data. The loading
		// screen, given window focus, reads them and starts the OA login page.
		server.data().put("apptype.name", "oa");
		server.data().put("apptype.loginType", "oa");
		Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().windowFocusChanged(true).get();
		waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
		OaLoginPage page = start(shadowOf(loading).getNextStartedActivity());
		type(page, ViewIds.et_oa_login_user_name, name);
		type(page, ViewIds.et_oa_login_user_password, password);
		page.findViewById(ViewIds.btn_login).performClick();
		// The OA page finishes on success, and the returned page still holds the intent of the app
		// center it started.
		waitFor(page::isFinishing);
		return page;
	}

	@Test
	public void oaLoginOpensTheOaAppCenter() throws Exception {
		OaLoginPage page = oaLogin("t1001", "abc123");
		assertEquals(NewOaAppCenterPage.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		// 李老师 is the display name the OA reply gives for t1001.
		assertEquals("李老师", UserInfoData.getInstance().getDisplayName());
		// checkLogin, not the portal's getTicket, which would have started a session
		assertTrue(server.data().keys("session.").isEmpty());
	}

	@Test
	public void oaLoginOpensTheTeachersArchivesAndDirectory() throws Exception {
		// this login holds no app token either: the calls name their user
		NewOaAppCenterPage center = start(shadowOf(oaLogin("t1001", "abc123")).getNextStartedActivity());
		// The app list fills asynchronously, so its children are awaited before a type is
		// selected.
		LinearLayout apps = (LinearLayout) center.findViewById(ViewIds.ll_appcenter_app_list);
		waitFor(() -> apps.getChildCount() > 0);
		// Type 2 switches the list to the group that contains the archives entry 数字档案.
		center.onTypeSelected(2);
		waitFor(() -> texts(apps).contains("数字档案"));
		GridView grid = (GridView) apps.getChildAt(0).findViewById(ViewIds.gv_appcenter_app_item_grid);
		// Grid position 3 opens PersonnelListPage; position 9 then opens the contact directory,
		// both without an app token.
		grid.performItemClick(null, 3, grid.getItemIdAtPosition(3));
		waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
		assertEquals(PersonnelListPage.class.getName(),
				shadowOf(center).getNextStartedActivity().getComponent().getClassName());

		grid.performItemClick(null, 9, grid.getItemIdAtPosition(9));
		Activity contacts = start(shadowOf(center).getNextStartedActivity());
		assertEquals(ContactListPage.class, contacts.getClass());
		// The directory shows the server's contact 陈主任 of 教务处.
		waitFor(() -> texts(contacts.getWindow().getDecorView()).contains("陈主任 | 教务处"));
	}

	@Test
	public void savedAccountLogsInAgainAtLoading() {
		// Only the saved login name and password are set. The loading screen uses them to log in
		// again and then starts LogicActivity with the user marked logged in.
		UserInfoData user = UserInfoData.initInstance(app);
		user.setLoginName("20210001");
		user.setPassword("123456");
		Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().windowFocusChanged(true).get();
		waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
		assertEquals(LogicActivity.class.getName(),
				shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
		assertTrue(UserInfoData.initInstance(app).isLoggedIn());
	}
}
