/*
 * Tests the personal timetable and course detail for a student and a teacher. `login` stores a
 * session and token, and `rows` turns a list or grid adapter into one comparable string. The
 * student test checks the week label, one weekday's list, an empty Sunday, the semester grid and
 * the detail reached from a grid cell. The teacher test starts with an unusable token to get the
 * error, then saves a real one and taps the loading view to retry.
 */
package com.belsario.syllabus.business.syllabus.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.core.util.AppConfig;
import com.belsario.data.session.SessionManager;
import com.belsario.server.Users;
import com.belsario.syllabus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Own timetable (list by day, grid of the week) and the course detail it opens. */
@RunWith(RobolectricTestRunner.class)
public class SyllabusListPageTest extends ServerTestCase {

	private void login(String account, String role) {
		SessionManager.getInstance(app).saveSession(account, account, "", "", "", "", "", "", "", "", "", "", role, "jw");
		AppConfig.saveToken(app, Users.login(server.data(), account));
	}

	private static String rows(View list) {
		// Each row is built through the adapter with a null convert view, so rows that are off
		// screen count too. Every row, including the last, is followed by " || ". Only a
		// `ListView` or `GridView` may be passed, since anything else fails the cast.
		StringBuilder sb = new StringBuilder();
		android.widget.ListAdapter adapter = list instanceof ListView ? ((ListView) list).getAdapter()
				: ((GridView) list).getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			sb.append(texts(adapter.getView(i, null, (android.view.ViewGroup) list))).append(" || ");
		}
		return sb.toString();
	}

	@Test
	public void studentSeesClassCoursesByDayAndWeekThenDetail() throws Exception {
		login("20210001", "XS");
		SyllabusListPage page = Robolectric.buildActivity(SyllabusListPage.class).setup().get();
		TextView week = (TextView) page.findViewById(R.id.tv_syllabus_week);
		waitFor(() -> week.getText().length() > 0);
		assertEquals("第3周", week.getText().toString());

		page.findViewById(R.id.rb_Tuesday).performClick();
		ListView list = (ListView) page.findViewById(R.id.lv_curriculum_list);
		// 体育 is in weeks 9-16 only
		assertEquals("第1-2节 | 高等数学 | 王老师  教一205 | || ", rows(list));
		// Sunday has no course, so the empty-day text must be visible.
		page.findViewById(R.id.rb_Sunday).performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.tv_no_course_text).getVisibility());

		page.findViewById(R.id.rb_semester).performClick();
		String grid = rows(page.findViewById(R.id.gv_syllabus_grid));
		// The grid runs by weekday and then by period, and only its start is compared.
		assertTrue(grid, grid.startsWith("周一 第1-2节 | 数据结构 | || 周二 第1-2节 | 高等数学 | || 周三 第3-4节 | 数据结构"));

		// Cell 0 is Monday's 数据结构, so the intent carries `SelectedCourseId` CS1001. The detail
		// shows "1/2" and lists both weekly sessions of that course.
		Shadows.shadowOf((GridView) page.findViewById(R.id.gv_syllabus_grid)).performItemClick(0);
		Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals("CS1001", intent.getStringExtra("SelectedCourseId"));
		SyllabusDetailPage detail = start(intent);
		assertEquals("1/2", ((TextView) detail.findViewById(R.id.tv_course_count_text)).getText().toString());
		assertEquals("数据结构", ((TextView) detail.findViewById(R.id.tv_course_name_text)).getText().toString());
		String slots = texts(detail.findViewById(R.id.ll_course_time_detail));
		assertEquals("授课教师： | 李老师 | 第1-16周 | 周1（第1-2节） | 教一101 | 授课教师： | 李老师 | 第1-16周 | 周3（第3-4节） | 教一101 |", slots);
		// Next moves to the second course, 高等数学, and is then disabled, since it is the last.
		detail.findViewById(R.id.bt_syllabus_detail_next).performClick();
		assertEquals("2/2", ((TextView) detail.findViewById(R.id.tv_course_count_text)).getText().toString());
		assertEquals("高等数学", ((TextView) detail.findViewById(R.id.tv_course_name_text)).getText().toString());
		assertFalse(detail.findViewById(R.id.bt_syllabus_detail_next).isEnabled());
	}

	@Test
	public void teacherSeesTaughtClassesAndFailedSessionRetries() {
		login("t1001", "JS");
		// A token the server does not accept replaces the real one, so the first load fails and
		// the loading view shows the server error text.
		AppConfig.saveToken(app, "no-session");
		SyllabusListPage page = Robolectric.buildActivity(SyllabusListPage.class).setup().get();
		TextView message = (TextView) page.findViewById(R.id.tv_page_inner_loading_text);
		waitFor(() -> message.getVisibility() == View.VISIBLE && message.getText().length() > 0);
		assertEquals("服务器执行错误!", message.getText().toString());

		// With a valid token saved again, tapping the loading view retries the load. Monday then
		// lists the teacher's taught courses with class and room.
		AppConfig.saveToken(app, Users.login(server.data(), "t1001"));
		page.findViewById(R.id.syllabus_list_loading).performClick();
		TextView week = (TextView) page.findViewById(R.id.tv_syllabus_week);
		waitFor(() -> week.getText().length() > 0);
		page.findViewById(R.id.rb_Monday).performClick();
		String monday = rows(page.findViewById(R.id.lv_curriculum_list));
		assertTrue(monday, monday.contains("数据结构 | 计科2101  教一101") && monday.contains("软件工程 | 软工2101  教一101"));
	}
}
