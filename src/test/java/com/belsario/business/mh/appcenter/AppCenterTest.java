/*
 * Robolectric tests of the app center against the test server. LogicActivity hosts AppCenterPage
 * as a local activity. Choosing a type reloads the groups, and tapping an app starts a native
 * page, a web page, or, for an app that is not installed, a download dialog and then a download
 * service. Other tests open archives as a teacher, land on the OA app center after an OA login,
 * and check that each registry entry names an activity the manifest declares. The tap helper only
 * ever clicks in the first group's grid.
 */
package com.belsario.business.mh.appcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.DrawableIds;
import com.belsario.ServerTestCase;
import com.belsario.ViewIds;
import com.belsario.archives.business.archives.view.PersonnelListPage;
import com.belsario.business.mh.LogicActivity;
import com.belsario.business.mh.appcenter.model.AppRegistry;
import com.belsario.business.mh.appcenter.view.APKDownloadService;
import com.belsario.business.mh.appcenter.view.AppCenterPage;
import com.belsario.business.newoa.appcenter.view.NewOaAppCenterPage;
import com.belsario.core.R;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.data.session.SessionManager;
import com.belsario.scoreinquiry.business.scoreinquiry.view.ScoreinquiryListPage;
import com.belsario.server.Users;
import com.belsario.webmodule.view.WebModuleOaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app center tab: types and groups from the server, each kind of app; the OA app center; the registry. */
@RunWith(RobolectricTestRunner.class)
public class AppCenterTest extends ServerTestCase {

	/** Taps the app at that position in the first grid and returns the page it opens (null if none). */
	private static Intent tap(AppCenterPage page, int position) {
		LinearLayout list = (LinearLayout) page.findViewById(ViewIds.ll_appcenter_app_list);
		GridView grid = (GridView) list.getChildAt(0).findViewById(ViewIds.gv_appcenter_app_item_grid);
		// The item id is taken from the grid's adapter, so the click looks like a real tap.
		grid.performItemClick(null, position, grid.getItemIdAtPosition(position));
		// Null when the tap started nothing.
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void typesFromTheServerReloadTheGroupsAndEachKindOfAppOpens() {
		UserInfoData user = UserInfoData.initInstance(app);
		user.setAccount("20210001");
		user.setLoggedIn(true);
		LogicActivity logic = Robolectric.buildActivity(LogicActivity.class).setup().get();
		logic.openAppCenterTab();
		// The tab's page is found in the local activity manager by the id "AppCenterPage".
		AppCenterPage page = (AppCenterPage) logic.getLocalActivityManager().getActivity("AppCenterPage");
		LinearLayout list = (LinearLayout) page.findViewById(ViewIds.ll_appcenter_app_list);
		// The default type loads two groups.
		waitFor(() -> list.getChildCount() == 2);

		page.onTypeSelected(1);
		waitFor(() -> "成绩查询 | 课表查询 | 空教室查询 | 教学信息 | 考试安排 | 考试查询 | 课程任务 | 学生信息 |".equals(texts(list)));
		assertEquals("教务服务", ((TextView) page.findViewById(ViewIds.tv_mhfunc)).getText().toString());
		Intent score = tap(page, 0);
		assertEquals(ScoreinquiryListPage.class.getName(), score.getComponent().getClassName());
		assertEquals("成绩查询", score.getStringExtra("title"));

		page.onTypeSelected(2);
		waitFor(() -> texts(list).startsWith("新闻信息 | 校园卡查询 | 电子黄页"));
		Intent web = tap(page, 2);
		assertEquals(WebModuleOaActivity.class.getName(), web.getComponent().getClassName());
		// The web app's URL is built from the server address, followed by /web/M18.
		assertEquals("http://localhost:" + server.getPort() + "/web/M18", web.getStringExtra("url"));

		// the library app is not installed: asked to download, then the service fetches its file
		tap(page, 4);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("提示 | 是否下载 移动图书馆 ? | 下载 | 取消 |", texts(ask.getWindow().getDecorView()));
		ask.findViewById(R.id.bt_base_dialog_ok).performClick();
		// The download goes through a service started on the application. Its file URL is passed
		// in the "_uri" extra.
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals("http://localhost:" + server.getPort() + "/apk/library.apk", download.getStringExtra("_uri"));
		// not restarted without its intent after the process is gone
		assertEquals(Service.START_NOT_STICKY,
				Robolectric.buildService(APKDownloadService.class, download).create().get().onStartCommand(download, 0, 1));
	}

	@Test
	public void archivesOpenForATeacher() {
		// The session is saved through SessionManager, and a real server token is stored so the
		// archive request is accepted.
		SessionManager.getInstance(app).saveSession("t1001", "t1001", "李老师", "", "", "", "", "", "", "", "", "", "JS", "mh");
		AppConfig.saveToken(app, Users.login(server.data(), "t1001"));
		LogicActivity logic = Robolectric.buildActivity(LogicActivity.class).setup().get();
		logic.openAppCenterTab();
		AppCenterPage page = (AppCenterPage) logic.getLocalActivityManager().getActivity("AppCenterPage");
		LinearLayout list = (LinearLayout) page.findViewById(ViewIds.ll_appcenter_app_list);
		waitFor(() -> list.getChildCount() == 2);
		page.onTypeSelected(2);
		waitFor(() -> texts(list).contains("数字档案"));
		tap(page, 3);
		Intent[] opened = new Intent[1];
		// Archives open only after an asynchronous request, so the test waits for the started
		// activity.
		waitFor(() -> (opened[0] = shadowOf(page).getNextStartedActivity()) != null);
		assertEquals(PersonnelListPage.class.getName(), opened[0].getComponent().getClassName());
	}

	@Test
	public void oaLoginLandsOnTheAppCenter() {
		// A user saved with app type "oa" goes through the OA app center page.
		SessionManager.getInstance(app).saveUser("t1001", "t1001", "李老师", "", "", "", "", "", "", "", "", "", "", "oa");
		NewOaAppCenterPage page = Robolectric.buildActivity(NewOaAppCenterPage.class).setup().get();
		LinearLayout list = (LinearLayout) page.findViewById(ViewIds.ll_appcenter_app_list);
		waitFor(() -> texts(list).startsWith("新闻信息 | 成绩查询 | 课表查询 | 空教室查询"));
	}

	@Test
	public void everyRegistryEntryOpensADeclaredPage() throws Exception {
		int entries = 0;
		// Every id from 200 to 999 is scanned. getActivityInfo throws when an activity is not
		// declared in the manifest, which would fail the test.
		for (int id = 200; id < 1000; id++) {
			Class<?> page = AppRegistry.getActivityClass(id);
			if (page != null) {
				assertNotNull(app.getPackageManager().getActivityInfo(new ComponentName(app, page), 0));
				entries++;
			}
		}
		// Exactly 65 ids map to a page.
		assertEquals(65, entries);
		// 601 is the documents to approve, beside the approved ones at 606
		assertEquals(WebModuleOaActivity.class, AppRegistry.getActivityClass(601));
		assertEquals(DrawableIds.icon_gw, AppRegistry.getIconRes(601));
	}
}
