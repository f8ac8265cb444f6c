/*
 * Checks the teacher and classroom timetable page and the class timetable detail page against the
 * test server. Each test goes through `open`, which saves a session and builds the list page with
 * query extras, then waits until the week label is filled. A test then picks a day or the semester
 * tab, reads the rendered rows, taps one, and launches the intent that the tap started. Some
 * detail pages are started from an intent built by the test, so the class's courses come from the
 * server. The expected text is whatever `texts` produces from each row.
 */
package com.belsario.teachersyllabus.business.syllabus.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.data.session.SessionManager;
import com.belsario.teachersyllabus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Teacher and classroom timetables (week and month view) and the class timetable from its three sources. */
@RunWith(RobolectricTestRunner.class)
public class TeacherSyllabusTest extends ServerTestCase {

	/**
	 * Renders each adapter position with a null convertView, so every row gets a new view, and
	 * appends " || " after each one, the last included. Two rows therefore give "A || B || ".
	 */
	private static String rows(ListView list) {
		StringBuilder sb = new StringBuilder();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			sb.append(texts(adapter.getView(i, null, (ViewGroup) list))).append(" || ");
		}
		return sb.toString();
	}

	/**
	 * The session must be saved before the activity is built so the page finds it during setup.
	 * The tests pass type "0" with a teacher id and type "1" with a room id.
	 */
	private TeacherSyllabusListPage open(String type, String id) {
		SessionManager.getInstance(app).saveSession("t1001", "t1001", "", "", "", "", "", "", "", "", "", "", "JS", "mh");
		Intent intent = new Intent().putExtra("queryType", type).putExtra("queryId", id).putExtra("queryRole", "JS")
				.putExtra("queryName", "课表 " + id);
		TeacherSyllabusListPage page = Robolectric.buildActivity(TeacherSyllabusListPage.class, intent).setup().get();
		TextView week = (TextView) page.findViewById(R.id.tv_teachersyllabus_week);
		// A filled week label is taken as the sign that the timetable has loaded. Without this
		// wait, the row assertions would run against an empty list.
		waitFor(() -> week.getText().length() > 0);
		return page;
	}

	@Test
	public void teacherWeekAndMonthViewsOpenTheClassTimetable() throws Exception {
		TeacherSyllabusListPage page = open("0", "t1001");
		assertEquals("第3周", ((TextView) page.findViewById(R.id.tv_teachersyllabus_week)).getText().toString());
		ListView list = (ListView) page.findViewById(R.id.lv_teachersyllabus_list);
		// Picking Monday limits the list to that day's two classes.
		page.findViewById(R.id.rb_Monday).performClick();
		assertEquals("第1-2节 | 数据结构 | 计科2101  李老师  教一101 | || 第1-2节 | 软件工程 | 软工2101  李老师  教一101 | || ",
				rows(list));

		// week view: the class list with the tapped class selected
		Shadows.shadowOf(list).performItemClick(1);
		ClassSyllabusDetailPage detail = start(Shadows.shadowOf(page).getNextStartedActivity());
		assertEquals("2/2", ((TextView) detail.findViewById(R.id.tv_class_syllabus_detail_count)).getText().toString());
		assertEquals("软工2101", ((TextView) detail.findViewById(R.id.tv_class_syllabus_detail_name)).getText().toString());
		detail.findViewById(R.id.bt_class_syllabus_detail_prev).performClick();
		assertEquals("计科2101", ((TextView) detail.findViewById(R.id.tv_class_syllabus_detail_name)).getText().toString());
		assertFalse(detail.findViewById(R.id.bt_class_syllabus_detail_prev).isEnabled());

		// The semester tab switches to the month view. Its rows carry the weekday and, for a slot
		// shared by two classes, the class count.
		page.findViewById(R.id.rb_semester).performClick();
		String month = rows(list);
		assertTrue(month, month.startsWith("周一 第1-2节（2个班） | 数据结构  计科2101  教一101 | || 周一 第1-2节（2个班） | 软件工程"));
		assertTrue(month, month.endsWith("周三 第3-4节 | 数据结构  计科2101  教一101 | || "));

		// month view: only the tapped class's courses ("2")
		Shadows.shadowOf(list).performItemClick(1);
		Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
		// "2" marks a detail page opened from the month view, which the next assertions show lists
		// only the tapped class.
		assertEquals("2", intent.getStringExtra("syllabus_detail_from"));
		detail = start(intent);
		// Only one class is shown, so the counter reads "1/1".
		assertEquals("1/1", ((TextView) detail.findViewById(R.id.tv_class_syllabus_detail_count)).getText().toString());
		assertEquals("软件工程 | 李老师 | 第1-9周  周1（第1-2节） | 教一101 |",
				texts(detail.findViewById(R.id.ll_class_course_time)));
	}

	@Test
	public void classroomTimetableAndAClassFromTheServer() throws Exception {
		TeacherSyllabusListPage page = open("1", "A205");
		page.findViewById(R.id.rb_Thursday).performClick();
		assertEquals("第5-6节 | 线性代数 | 数学2101  王老师  教一205 | || ",
				rows((ListView) page.findViewById(R.id.lv_teachersyllabus_list)));

		// Starting the detail page directly with source "1" makes it load the class's courses from
		// the server instead of from a timetable row.
		Intent intent = new Intent(app, ClassSyllabusDetailPage.class).putExtra("syllabus_detail_from", "1")
				.putExtra("lessonid", "CS2101").putExtra("lessonname", "计科2101");
		ClassSyllabusDetailPage detail = start(intent);
		TextView name = (TextView) detail.findViewById(R.id.tv_class_syllabus_detail_name);
		waitFor(() -> name.getText().length() > 0);
		String courses = texts(detail.findViewById(R.id.ll_class_course_time));
		// The server's list is longer, so only its first course and one later course are checked.
		assertTrue(courses, courses.startsWith("数据结构 | 李老师 | 第1-16周  周1（第1-2节） | 教一101 | 高等数学"));
		assertTrue(courses, courses.contains("体育 | 赵老师 | 第9-16周  周2（第1-2节） | 东操场"));

		// an unknown class: the server has no courses
		intent.putExtra("lessonid", "XX9999");
		detail = start(intent);
		TextView message = (TextView) detail.findViewById(R.id.tv_page_inner_loading_text);
		// The loading text turns visible once the empty result is in, and it then shows the
		// no-data string.
		waitFor(() -> message.getVisibility() == View.VISIBLE);
		assertEquals(detail.getString(R.string.str_tv_no_data_text), message.getText().toString());
	}
}
