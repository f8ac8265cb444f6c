/*
 * Drives the embedded home tab of the shell activity against the test server that ServerTestCase
 * provides. It covers a load that fails while the server is stopped and then succeeds after a
 * click on the loading area. It also covers the column tabs and the page each one hosts, the
 * column order saved from the reorder grid, and the web detail page. The helpers home and nav
 * reach into the shell's LocalActivityManager and the tab container, so each shell test first
 * builds LogicActivity and waits for the server's columns to appear as nav children.
 */
package com.belsario.business.mh.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.ViewIds;
import com.belsario.business.mh.LogicActivity;
import com.belsario.business.mh.homepage.view.HomePage;
import com.belsario.business.mh.homepage.view.HomePageLogicActivity;
import com.belsario.business.mh.homepage.view.SubFrameWork.ReorderableAdapter;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.ServerConfig;
import com.belsario.server.CampusServer;
import com.belsario.webmodule.view.WebModuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The shell's home tab: the server's columns, their pages, retry, tab order and the web page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends ServerTestCase {

	/**
	 * Looks up the embedded home activity under the manager tag HomePageLogicActivity, so the
	 * shell controller must already be set up when this is called.
	 */
	private static HomePageLogicActivity home(ActivityController<LogicActivity> shell) {
		return (HomePageLogicActivity) shell.get().getLocalActivityManager().getActivity("HomePageLogicActivity");
	}

	/**
	 * The horizontal container whose children are the column tabs; the tests count these children,
	 * click them by index and compare their joined labels.
	 */
	private static LinearLayout nav(Activity home) {
		return (LinearLayout) home.findViewById(ViewIds.homepage_ll_common_horizontal_slide_nav_container);
	}

	/**
	 * Marks the shared UserInfoData as logged in under account 20210001. With this set, the first
	 * test waits for eight tabs; without it, the second test waits for three.
	 */
	private void login() {
		UserInfoData user = UserInfoData.initInstance(app);
		user.setAccount("20210001");
		user.setLoggedIn(true);
	}

	@Test
	public void failedLoadRetriesThenEachColumnOpensThePageOfItsType() throws Exception {
		login();
		// Stopping the server before the shell is built makes the first column request fail, which
		// puts the retry text into the loading label.
		server.stop();
		HomePageLogicActivity home = home(Robolectric.buildActivity(LogicActivity.class).setup());
		TextView loading = (TextView) home.findViewById(ViewIds.tv_page_inner_loading_text);
		waitFor(() -> "获取数据失败，点击重试".equals(loading.getText().toString()));
		// A new server on a free port replaces the stopped one, since start(0) returns the bound
		// port used in the URL; saving that address is what lets the retry reach it.
		server = new CampusServer();
		ServerConfig.saveServerAddress("http://localhost:" + server.start(0), app);
		// The click on the loading area is the retry; it reloads the columns from the newly saved
		// address.
		home.findViewById(ViewIds.ll_page_homepage_logic_inner_loading).performClick();
		waitFor(() -> nav(home).getChildCount() == 8);
		// The expected simple class name of the current embedded activity after clicking tab i, in
		// tab order; the first, second and fourth columns share the HomePage list, while the third
		// is a web page.
		String[] pages = { "HomePage", "HomePage", "WebModuleActivity", "HomePage",
				"newHomePageSchoolSceneryListpage", "mhAffairsListPage", "EmailListPage", "TheNoticePage" };
		for (int i = 0; i < pages.length; i++) {
			nav(home).getChildAt(i).performClick();
			assertEquals(pages[i], home.getLocalActivityManager().getCurrentActivity().getClass().getSimpleName());
		}
		// The joined labels confirm that the eight tabs keep the server's column order.
		assertEquals("新闻 | 公告 | 校历 | 讲座 | 风光 | 待办 | 邮件 | 通知 |", texts(nav(home)));
	}

	@Test
	public void savedTabOrderIsTheHomeTabsOrder() throws Exception {
		ActivityController<LogicActivity> shell = Robolectric.buildActivity(LogicActivity.class).setup();
		HomePageLogicActivity home = home(shell);
		// Without a login, the server's answer yields three columns, which also fill the reorder
		// grid below.
		waitFor(() -> nav(home).getChildCount() == 3);
		home.findViewById(ViewIds.homepage_top_bar_btn_select).performClick();
		// The select button starts the reorder activity, and start runs the captured intent as a
		// real activity.
		Activity order = start(shadowOf(home).getNextStartedActivity());
		GridView grid = (GridView) order.findViewById(ViewIds.mDragGridView_mine);
		waitFor(() -> grid.getCount() == 3);
		((ReorderableAdapter) grid.getAdapter()).moveItem(0, 2);
		// The top bar button ends the reorder page; its order shows up in the tabs only after the
		// shell is paused and resumed.
		order.findViewById(ViewIds.btn_commmon_top_bar_login).performClick();
		assertTrue(order.isFinishing());
		// Pausing and resuming the shell makes the home tab read the saved order again.
		shell.pause().resume();
		waitFor(() -> texts(nav(home)).equals("公告 | 校历 | 新闻 |"));
		assertEquals("HomePage", home.getLocalActivityManager().getCurrentActivity().getClass().getSimpleName());
	}

	@Test
	public void webPageLoadsTheRowsUrlOrTheColumnsFirstItem() throws Exception {
		// A HomePage list for column xw with type TELETEXT_SHOW; its homePage field turns non-null
		// once the data has arrived, so rows can be clicked afterwards.
		HomePage list = Robolectric.buildActivity(HomePage.class, new Intent()
				.putExtra("columnid", "xw").putExtra("homepagetype", "TELETEXT_SHOW")).setup().get();
		waitFor(() -> list.homePage != null);
		ListView rows = (ListView) list.findViewById(ViewIds.lv_news);
		// Clicking row 1 starts the detail page, whose web view loads that row's URL on the
		// server, /web/news/1.
		rows.performItemClick(rows.getChildAt(1), 1, 0);
		Activity row = start(shadowOf(list).getNextStartedActivity());
		assertEquals(ServerConfig.getServerUrl(app) + "/web/news/1",
				shadowOf((WebView) row.findViewById(ViewIds.webViewContent)).getLastLoadedUrl());

		// A DETAIL_SHOW column opens no list: WebModuleActivity loads the column's first item
		// directly, which the server for column xl serves as /web/news/31.
		Activity column = Robolectric.buildActivity(WebModuleActivity.class, new Intent()
				.putExtra("columnid", "xl").putExtra("homepagetype", "DETAIL_SHOW")).setup().get();
		WebView web = (WebView) column.findViewById(ViewIds.webViewContent);
		waitFor(() -> (ServerConfig.getServerUrl(app) + "/web/news/31").equals(shadowOf(web).getLastLoadedUrl()));
	}
}
