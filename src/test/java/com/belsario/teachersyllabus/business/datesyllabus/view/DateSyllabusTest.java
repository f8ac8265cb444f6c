/*
 * Tests the teacher timetable query by date range, institute and teacher name. `pick` sets a date
 * row through its date picker dialog. The first test tries a reversed range and a range that is
 * too long, both refused with a toast, then queries a valid week for one teacher and follows a
 * lesson to its class timetable. Dates are built from the Monday of the current week, so expected
 * strings are computed at run time. The second test fills `QueryParams` directly, starts the list
 * page with an institute filter and expects the no-data text.
 */
package com.belsario.teachersyllabus.business.datesyllabus.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.core.util.AppConfig;
import com.belsario.data.session.SessionManager;
import com.belsario.server.Users;
import com.belsario.teachersyllabus.R;
import com.belsario.teachersyllabus.business.syllabus.view.ClassSyllabusDetailPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Timetable by date, institute and teacher: the range checks, then the lessons under date headers. */
@RunWith(RobolectricTestRunner.class)
public class DateSyllabusTest extends ServerTestCase {

	/** Taps a date row and picks the day in its date picker. */
	private static void pick(DateSyllabusQueryPage page, int row, Calendar day) {
		// The latest dialog must be an `AlertDialog` holding the core date picker.
		// `Calendar.MONTH` is zero-based, as `updateDate` expects. Idling the main looper after
		// the positive button lets the chosen date reach the page before the next step.
		page.findViewById(row).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(com.belsario.core.R.id.datePicker)).updateDate(day.get(Calendar.YEAR),
				day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void rangeIsCheckedThenLessonsAreListedByDate() throws Exception {
		SessionManager.getInstance(app).saveSession("t1001", "t1001", "", "", "", "", "", "", "", "", "", "", "JS", "mh");
		AppConfig.saveToken(app, Users.login(server.data(), "t1001"));
		DateSyllabusQueryPage page = Robolectric.buildActivity(DateSyllabusQueryPage.class).setup().get();
		// The query page is used only after its loading view is gone.
		waitFor(() -> page.findViewById(R.id.datesyllabus_loading).getVisibility() == View.GONE);

		// This Monday of the current week, with weeks starting on Monday. `next` is the Monday
		// after, seven days later.
		Calendar monday = Calendar.getInstance();
		monday.setFirstDayOfWeek(Calendar.MONDAY);
		monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		Calendar next = (Calendar) monday.clone();
		next.add(Calendar.DAY_OF_MONTH, 7);
		// The begin date is set to the later Monday and the end date to the earlier one, so the
		// query is refused as reversed.
		pick(page, R.id.rl_datesyllabus_query_date1, next);
		pick(page, R.id.rl_datesyllabus_query_date2, monday);
		page.findViewById(R.id.btn_datesyllabus_query).performClick();
		assertEquals("开始日期不能晚于结束日期", ShadowToast.getTextOfLatestToast());

		// Monday to the next Monday is a difference of 7 days and is refused.
		pick(page, R.id.rl_datesyllabus_query_date1, monday);
		pick(page, R.id.rl_datesyllabus_query_date2, next);
		page.findViewById(R.id.btn_datesyllabus_query).performClick();
		assertEquals("查询的日期范围不能超过7天", ShadowToast.getTextOfLatestToast());
		assertNull(Shadows.shadowOf(page).getNextStartedActivity());

		// Monday to Sunday, a difference of 6 days, is accepted. A range may therefore cover at
		// most seven calendar days, both ends counted.
		next.add(Calendar.DAY_OF_MONTH, -1);
		pick(page, R.id.rl_datesyllabus_query_date2, next);
		((EditText) page.findViewById(R.id.et_datesyllabus_query_teacher)).setText("王老师");
		page.findViewById(R.id.btn_datesyllabus_query).performClick();
		Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals("王老师", intent.getStringExtra("teachername"));

		DateSyllabusListPage list = start(intent);
		View rows = list.findViewById(R.id.ll_datesyllabus_list);
		// Expected dates are Tuesday and Thursday of this week, derived from `monday`, so the test
		// does not depend on which day it runs.
		waitFor(() -> rows.isShown());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar tuesday = (Calendar) monday.clone();
		tuesday.add(Calendar.DAY_OF_MONTH, 1);
		Calendar thursday = (Calendar) monday.clone();
		thursday.add(Calendar.DAY_OF_MONTH, 3);
		assertEquals(format.format(tuesday.getTime()) + " | 高等数学 | 第1-8周  周2（第1-2节） | 教一205 | 王老师 | "
				+ format.format(thursday.getTime()) + " | 线性代数 | 第1-16周  周4（第5-6节） | 教一205 | 王老师 |", texts(rows));

		// a lesson opens its class's timetable
		((android.view.ViewGroup) rows).getChildAt(1).performClick();
		// Child 1 of the list opens `ClassSyllabusDetailPage` for lesson CS2101.
		Intent cls = Shadows.shadowOf(list).getNextStartedActivity();
		assertEquals(ClassSyllabusDetailPage.class.getName(), cls.getComponent().getClassName());
		assertEquals("CS2101", cls.getStringExtra("lessonid"));
	}

	/** The institute narrows the lessons to its classes; none in the range shows the no-data text. */
	@Test
	public void instituteFilterAndEmptyResult() throws Exception {
		SessionManager.getInstance(app).saveSession("t1001", "t1001", "", "", "", "", "", "", "", "", "", "", "JS", "mh");
		AppConfig.saveToken(app, Users.login(server.data(), "t1001"));
		Calendar monday = Calendar.getInstance();
		monday.setFirstDayOfWeek(Calendar.MONDAY);
		monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		// Begin and end are both this Monday. The month is stored zero-based, as `Calendar` gives
		// it, and an empty teacher name leaves the institute as the only filter.
		QueryParams params = new QueryParams();
		params.startYear = params.endYear = monday.get(Calendar.YEAR);
		params.startMonth = params.endMonth = monday.get(Calendar.MONTH);
		params.startDay = params.endDay = monday.get(Calendar.DAY_OF_MONTH);
		params.schoolName = "理学院";
		DateSyllabusListPage list = start(new Intent(app, DateSyllabusListPage.class).putExtra("params", params)
				.putExtra("teachername", ""));
		TextView message = (TextView) list.findViewById(R.id.tv_page_inner_loading_text);
		// Nothing in that range belongs to the institute's classes, so the loading text must
		// become the no-data string.
		waitFor(() -> message.getVisibility() == View.VISIBLE);
		assertEquals(list.getString(R.string.str_tv_no_data_text), message.getText().toString());
	}
}
