/*
 * Drives the schedule list, add and detail pages for user 20210001 against server data that starts
 * with three schedules. The list shows the user's own schedules above a category strip whose
 * second entry switches to a colleague's shared schedules. Adding checks the theme and the start
 * and end times before posting, and deleting goes through edit mode with checked rows. The detail
 * pages through an array of ids passed in the intent, and an id the server lacked is fetched again
 * on a later opening.
 */
package com.belsario.schedule.business.schedule.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.data.session.SessionManager;
import com.belsario.schedule.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Schedules of 20210001: the list, shared schedules, add, delete and the detail. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest extends ServerTestCase {

	/**
	 * The session is stored before each test, because every page reads it during setup.
	 */
	@Before
	public void login() {
		SessionManager.getInstance(app).saveSession("20210001", "20210001", "张三", "", "", "", "", "", "", "", "",
				"", "XS", "mh");
	}

	/**
	 * texts ends every row with " |", which the regex removes; "班会 | 2024-03-05(周二) | 下午 14:30 |"
	 * becomes "班会 | 2024-03-05(周二) | 下午 14:30".
	 */
	private static String row(ListView list, int i) {
		return texts(list.getAdapter().getView(i, null, list)).replaceAll(" \\|$", "");
	}

	@Test
	public void listShowsOwnThenSharedSchedules() {
		ScheduleListPage page = Robolectric.buildActivity(ScheduleListPage.class).setup().get();
		ListView list = (ListView) page.findViewById(R.id.lv_schedulelist);
		LinearLayout categories = (LinearLayout) page.findViewById(R.id.ll_schedule_category);
		// The category strip is filled only after the load, with one entry for the user's own
		// schedules and one for the single person sharing theirs.
		waitFor(() -> categories.getChildCount() == 2);
		// Each row shows the title, the date with its weekday, and the half of the day followed by
		// the time.
		assertEquals("班会 | 2024-03-05(周二) | 下午 14:30", row(list, 0));
		assertEquals("图书馆还书 | 2024-03-06(周三) | 上午 09:00", row(list, 1));
		assertEquals("我的日程 | 李老师 |", texts(categories));

		// Clicking the second category loads that person's schedules, so the wait is on the first
		// row's title and not just on the count.
		categories.getChildAt(1).performClick();
		waitFor(() -> list.getAdapter().getCount() == 2 && row(list, 0).startsWith("教研室会议"));
	}

	@Test
	public void addThenListThenDelete() {
		ScheduleAddPage add = Robolectric.buildActivity(ScheduleAddPage.class).setup().get();
		((TextView) add.findViewById(R.id.ed_schedule_add_theme)).setText("实验报告");
		((TextView) add.findViewById(R.id.tv_schedule_add_date_select)).setText("2024-03-08");
		((TextView) add.findViewById(R.id.tv_schedule_add_start_time)).setText("19:00");
		((TextView) add.findViewById(R.id.tv_schedule_add_end_time)).setText("21:00");
		// The fields are filled directly, without the date and time pickers, before saving.
		add.findViewById(R.id.bt_schedule_add_save).performClick();
		// On success the add page finishes itself, so the test waits for that.
		waitFor(add::isFinishing);
		assertEquals("日程保存成功", ShadowToast.getTextOfLatestToast());

		ScheduleListPage page = Robolectric.buildActivity(ScheduleListPage.class).setup().get();
		ListView list = (ListView) page.findViewById(R.id.lv_schedulelist);
		// A fresh page is needed to see the new schedule; it waits until the added row is counted.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		// The new schedule lands at index 2, after the two existing ones, and 19:00 is shown as
		// 下午.
		assertEquals("实验报告 | 2024-03-08(周五) | 下午 19:00", row(list, 2));

		// none checked: nothing is sent
		page.findViewById(R.id.bt_schedule_list_edit).performClick();
		// In edit mode, delete with nothing checked only shows a toast and sends nothing.
		page.findViewById(R.id.bt_schedule_list_delete).performClick();
		assertEquals("未选中任何日程", ShadowToast.getTextOfLatestToast());

		// In edit mode an item click checks row 2, the schedule just added.
		list.performItemClick(null, 2, 2);
		page.findViewById(R.id.bt_schedule_list_delete).performClick();
		// After the delete the list shrinks back by one.
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("班会 | 2024-03-05(周二) | 下午 14:30", row(list, 0));
		assertEquals("图书馆还书 | 2024-03-06(周三) | 上午 09:00", row(list, 1));
		// The added schedule got id 4 on the server, and after the delete its title there is
		// empty.
		assertFalse(server.data().get("schedule.4.title").length() > 0);
	}

	@Test
	public void addChecksTheFields() {
		ScheduleAddPage add = Robolectric.buildActivity(ScheduleAddPage.class).setup().get();
		add.findViewById(R.id.bt_schedule_add_save).performClick();
		// With every field empty, the empty theme is the error shown.
		assertEquals("请填写日程主题", ShadowToast.getTextOfLatestToast());
		((TextView) add.findViewById(R.id.ed_schedule_add_theme)).setText("这是一个超过三十个字的日程主题这是一个超过三十个字的日程主题啊");
		add.findViewById(R.id.bt_schedule_add_save).performClick();
		assertEquals("日程主题不能超过30个字", ShadowToast.getTextOfLatestToast());
		((TextView) add.findViewById(R.id.ed_schedule_add_theme)).setText("答辩");
		((TextView) add.findViewById(R.id.tv_schedule_add_date_select)).setText("2024-03-08");
		((TextView) add.findViewById(R.id.tv_schedule_add_start_time)).setText("15:00");
		((TextView) add.findViewById(R.id.tv_schedule_add_end_time)).setText("14:00");
		// A start of 15:00 after an end of 14:00 is rejected.
		add.findViewById(R.id.bt_schedule_add_save).performClick();
		assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
		// The page stays open and the server still holds its three schedules, so none of the
		// rejected saves reached it.
		assertFalse(add.isFinishing());
		assertEquals(3, server.data().ids("schedule").size());
	}

	@Test
	public void detailShowsTheScheduleAndSteps() {
		// s_id lists the schedules to page through, and s_index is the one shown first.
		Intent intent = new Intent(app, ScheduleDetailPage.class).putExtra("s_id", new String[] { "1", "2" })
				.putExtra("s_index", 0);
		ScheduleDetailPage page = Robolectric.buildActivity(ScheduleDetailPage.class, intent).setup().get();
		TextView theme = (TextView) page.findViewById(R.id.tv_schedule_detial_theme);
		// The theme fills in only after the schedule is fetched.
		waitFor(() -> "班会".contentEquals(theme.getText()));
		// The counter shows the position counted from one, over the length of the array.
		assertEquals("1/2", ((TextView) page.findViewById(R.id.tv_schedule_detail_count_text)).getText().toString());
		assertEquals("开始时间：2024-03-05 14:30",
				((TextView) page.findViewById(R.id.tv_schedule_detail_start_time)).getText().toString());
		assertEquals("结束时间：2024-03-05 15:30",
				((TextView) page.findViewById(R.id.tv_schedule_detail_end_time)).getText().toString());
		assertEquals("在教一101开班会，讨论春季学期安排",
				((TextView) page.findViewById(R.id.tv_schedule_detail_content)).getText().toString());
		// Next moves to id 2, after which upward is enabled because the first schedule is no
		// longer shown.
		page.findViewById(R.id.bt_schedule_detail_next).performClick();
		waitFor(() -> "图书馆还书".contentEquals(theme.getText()));
		assertTrue(page.findViewById(R.id.bt_schedule_detail_upward).isEnabled());

		// a schedule that the server did not have yet is asked for again, not kept as empty
		Intent fourth = new Intent(app, ScheduleDetailPage.class).putExtra("s_id", new String[] { "4" });
		TextView none = (TextView) Robolectric.buildActivity(ScheduleDetailPage.class, fourth).setup().get()
				.findViewById(R.id.tv_schedule_detial_theme);
		// The theme stays empty for the missing schedule.
		waitFor(() -> none.getText().length() == 0);
		// Schedule 4 is now added to the server for this user.
		server.data().put("schedule.4.owner", "20210001");
		server.data().put("schedule.4.title", "实验报告");
		// A new page for the same id shows the title, so the earlier empty answer was not kept.
		TextView later = (TextView) Robolectric.buildActivity(ScheduleDetailPage.class, fourth).setup().get()
				.findViewById(R.id.tv_schedule_detial_theme);
		waitFor(() -> "实验报告".contentEquals(later.getText()));
	}
}
