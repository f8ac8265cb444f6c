/*
 * Checks the notice screens: the category list page, the home column's tabbed browser and the
 * notice detail with its on-disk copy. `login` stores a server token and sets the account and role
 * before a page is started, and the role given to it decides which notices each test expects.
 * Tests add or change notices through `server.data()` before opening a page, and some stop the
 * server to reach the timeout path or the cached copy. Page launches go through `start`, or
 * through the intent the page records with `getNextStartedActivity`.
 */
package com.belsario.notice.business.notice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.belsario.R;
import com.belsario.ServerTestCase;
import com.belsario.ViewIds;
import com.belsario.af.NaviBarViewPager;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.server.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notices: category lists, the home column's tabbed browser and the detail with its cache. */
@RunWith(RobolectricTestRunner.class)
public class NoticePagesTest extends ServerTestCase {

	private void login(String account, String role) {
		// The token comes from `Users.login` against the same server data the pages query. The
		// account and role go into the `UserInfoData` instance, so both must be set before the
		// page is started.
		AppConfig.saveToken(app, Users.login(server.data(), account));
		UserInfoData user = UserInfoData.initInstance(app);
		user.setAccount(account);
		user.setRole(role);
	}

	@Test
	public void categoriesThenListPerCategoryAndJwFirstPageCached() throws Exception {
		login("20210001", "XS");
		NoticeListPage page = start(new Intent(app, NoticeListPage.class).putExtra("title", "通知公告"));
		RadioGroup types = (RadioGroup) page.findViewById(ViewIds.rg_notice_type);
		ListView list = (ListView) page.findViewById(R.id.lv_notice_list);
		// The list becomes visible only after the first category's load, so the category names and
		// the role-filtered rows are read after that.
		waitFor(() -> list.getVisibility() == View.VISIBLE);
		assertEquals("学校通知 | 会议通知 | 教务公告 | 学工通知 | 迎新通知 | 离校通知 |", texts(types));
		String shown = texts(list);
		// the teacher-only notice is not in a student's list
		assertTrue(shown.contains("关于2024年国庆节放假安排的通知"));
		assertFalse(shown.contains("教职工体检安排"));

		// Child 2 is the third category. Its first page must also be written to disk under the
		// cache dir, in a path made of the account, `notice` and `educNoticeList`, so each account
		// keeps its own copy.
		types.getChildAt(2).performClick();
		waitFor(() -> texts(list).contains("期中教学检查安排"));
		assertTrue(texts(list).contains("2024-2025学年第一学期选课通知"));
		assertTrue(new java.io.File(app.getCacheDir(), "20210001/notice/educNoticeList").exists());

		// The first row opens `NoticeDetailPage`. The expected `noticeType` "2" equals the
		// position of the tapped category.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent detail = shadowOf(page).getNextStartedActivity();
		assertEquals(NoticeDetailPage.class.getName(), detail.getComponent().getClassName());
		assertEquals("2", detail.getStringExtra("noticeType"));
	}

	@Test
	public void oaCategoryPagesWithLoadMore() throws Exception {
		login("t1001", "JS");
		// Adds notices 11 through 20 of type `oa1`, three keys each, with dated titles. Together
		// with the notices already in the data the teacher sees 14, which is more than one page.
		for (int i = 11; i <= 20; i++) {
			server.data().put("notice." + i + ".type", "oa1");
			server.data().put("notice." + i + ".title", "旧通知" + i);
			server.data().put("notice." + i + ".date", "2024-01-" + i + " 09:00:00");
		}
		NoticeListPage page = start(new Intent(app, NoticeListPage.class));
		ListView list = (ListView) page.findViewById(R.id.lv_notice_list);
		waitFor(() -> list.getVisibility() == View.VISIBLE);
		// 14 notices for a teacher: a page of 10 and the "load more" footer
		assertEquals(11, list.getCount());
		list.getAdapter().getView(10, null, list).performClick();
		waitFor(() -> list.getCount() == 14);
		assertEquals(0, list.getFooterViewsCount());
	}

	@Test
	public void homeColumnShowsTopTypeTabsAndPagedRows() throws Exception {
		login("20210001", "XS");
		// Adds a third top type with no tabs of its own, the one selected further down.
		server.data().put("notice.top.3.type", "xs");
		server.data().put("notice.top.3.name", "学生通知");
		TheNoticePage page = start(new Intent(app, TheNoticePage.class).putExtra("appType", "mh")
				.putExtra("columnid", "5").putExtra("homepagetype", ""));
		NaviBarViewPager pager = (NaviBarViewPager) page.findViewById(ViewIds.af_notice_nbvp);
		waitFor(() -> texts(pager).contains("校园网维护通知"));
		// The whole decor view is read because the tab bar and the row's source label sit outside
		// the pager.
		String shown = texts(page.getWindow().getDecorView());
		assertTrue(shown.contains("综合通知"));
		assertTrue(shown.contains("学校通知 | 会议通知"));
		assertTrue(shown.contains("来源： | 信息中心"));
		// three rows are fewer than a page: no "load more" footer
		assertFalse(shown.contains("点击加载更多"));

		// a top type without tabs shows the bar's message and leaves no page behind
		page.findViewById(ViewIds.af_notice_toptype).performClick();
		// `onItemSelected(2)` picks the added top type directly. The pager must then hold only the
		// retry message, with no page left from the previous type.
		page.onItemSelected(2);
		waitFor(() -> texts(pager).equals("加载失败，点击重试 |"));
		// Forces a layout pass and drains the main looper after the switch. The test has no
		// assertion after this, so it passes as long as that pass runs without throwing.
		pager.requestLayout();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void homeColumnTimeoutShowsTapToRetry() throws Exception {
		login("20210001", "XS");
		// With the server stopped before the page starts, the first load cannot connect, and the
		// loading view must show the timeout text.
		server.stop();
		TheNoticePage page = start(new Intent(app, TheNoticePage.class));
		View loading = page.findViewById(ViewIds.af_notice_loadingview);
		waitFor(() -> texts(loading).contains("连接超时！"));
	}

	@Test
	public void detailShowsServerCopyAndLaterTheCachedOne() throws Exception {
		login("20210001", "XS");
		Intent intent = new Intent(app, NoticeDetailPage.class).putExtra("id", "2").putExtra("type", "oa1")
				.putExtra("noticeType", "1");
		NoticeDetailPage page = start(intent);
		// The server marks the notice read under a key made of the account and the notice id, so a
		// detail opened from the server also records the read.
		waitFor(() -> texts(page.findViewById(R.id.tv_notice_detail_content)).contains("8:00至22:00"));
		assertEquals("1", server.data().get("notice.read.20210001.2"));

		// The second page is checked right after `start` with no `waitFor` and with the server
		// down, so its title must come from the copy saved by the first open.
		server.stop();
		NoticeDetailPage again = start(intent);
		assertTrue(texts(again.findViewById(ViewIds.tv_notice_detial_title)).contains("图书馆开放时间调整"));
	}

	@Test
	public void detailOfAnotherRolesNoticeShowsTheServersMessage() throws Exception {
		login("20210001", "XS");
		// Notice 4 belongs to another role. The server refuses it, and its message has to appear
		// in the detail's loading view.
		NoticeDetailPage page = start(new Intent(app, NoticeDetailPage.class).putExtra("id", "4")
				.putExtra("type", "oa1").putExtra("noticeType", "1"));
		waitFor(() -> texts(page.findViewById(R.id.notice_detail_loading)).contains("通知不存在"));
	}
}
