/*
 * Shows the course list of one teacher or classroom named by the launching intent, in two modes
 * kept in the inherited mode value: mode 1 lists the courses of the day picked in dayGroup, and
 * mode 2 lists the current week's courses. onCreate selects today and the week mode, then calls
 * refresh. The overrides prepareLoad, showList and showError switch between the list, the
 * no-course text and the loading view. Both list builders read the shared CourseItem.courseCache
 * and return at once while it is null. A tapped course opens ClassSyllabusDetailPage with courses
 * of its class.
 */
package com.belsario.teachersyllabus.business.syllabus.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.teachersyllabus.R;
import com.belsario.teachersyllabus.business.model.CourseItem;
import com.belsario.teachersyllabus.business.syllabus.controller.SyllabusListFun;
import com.belsario.teachersyllabus.business.syllabus.view.adapter.SyllabusAdapter;
import com.belsario.teachersyllabus.business.syllabus.view.adapter.SyllabusDetailAdapter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 教师或教室课表（extras queryType "0" 教师 / "1" 教室, queryId, queryRole, queryName）：
 * 周视图按星期几列出本周的课，月视图列出本周全部上课时间；点一节课看该班级的课表
 */
public class TeacherSyllabusListPage extends SyllabusListFun implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {
	/**
	 * Position i holds the button for day i + 1, so index 0 is Monday and index 6 is Sunday;
	 * resetWeek and onCheckedChanged both rely on this order.
	 */
	private static final int[] DAY_BUTTONS = { R.id.rb_Monday, R.id.rb_Tuesday, R.id.rb_Wednesday,
			R.id.rb_Thursday, R.id.rb_Friday, R.id.rb_Saturday, R.id.rb_Sunday };

	private TextView weekView;
	private RadioGroup modeGroup, dayGroup;
	private ListView listView;
	private TextView noCourseView;
	private PageInnerLoadingView loadingView;
	/**
	 * Each mode has its own adapter, and showWeekList or showMonthList puts the matching one on
	 * listView.
	 */
	private SyllabusAdapter weekAdapter;
	private SyllabusDetailAdapter monthAdapter;
	/** 周视图所选的星期几，1-7 */
	private int day;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_teachersyllabus_list);
		Intent intent = getIntent();
		// Missing extras become empty strings, so later code never sees null in these four fields.
		queryType = nonNull(intent.getStringExtra("queryType"));
		queryId = nonNull(intent.getStringExtra("queryId"));
		queryRole = nonNull(intent.getStringExtra("queryRole"));
		queryName = nonNull(intent.getStringExtra("queryName"));
		((TextView) findViewById(R.id.rtv_syllabus_list_title)).setText(queryName);
		((Button) findViewById(R.id.bt_teachersyllabus_list_back)).setOnClickListener(this);
		weekView = (TextView) findViewById(R.id.tv_teachersyllabus_week);
		modeGroup = (RadioGroup) findViewById(R.id.rg_weekAndSemester);
		dayGroup = (RadioGroup) findViewById(R.id.rg_weekGroup);
		listView = (ListView) findViewById(R.id.lv_teachersyllabus_list);
		noCourseView = (TextView) findViewById(R.id.tv_no_course_text);
		loadingView = (PageInnerLoadingView) findViewById(R.id.teachersyllabus_list_loading);
		loadingView.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		weekAdapter = new SyllabusAdapter(this);
		monthAdapter = new SyllabusDetailAdapter(this);

		// Today's button and the week mode are checked before the listeners are attached, so these
		// first checks do not call onCheckedChanged and no list is built before refresh runs.
		resetWeek();
		modeGroup.check(R.id.rb_week);
		setMode(1);
		modeGroup.setOnCheckedChangeListener(this);
		dayGroup.setOnCheckedChangeListener(this);
		refresh();
	}

	/**
	 * Maps null to the empty string and returns any other value unchanged.
	 */
	private static String nonNull(String s) {
		return s == null ? "" : s;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// In the mode group, rb_semester selects the month view and any other id selects the week
		// view.
		if (group == modeGroup) {
			if (checkedId == R.id.rb_semester) {
				onMonthClick();
			} else {
				onWeekClick();
			}
		} else {
			// Turns the checked button id into a day from 1 to 7; an id not in DAY_BUTTONS leaves
			// day unchanged. Only the week view depends on day, so the list is rebuilt only in
			// mode 1.
			for (int i = 0; i < DAY_BUTTONS.length; i++) {
				if (DAY_BUTTONS[i] == checkedId) {
					day = i + 1;
				}
			}
			if (getMode() == 1) {
				showWeekList();
			}
		}
	}

	/** 选中今天 */
	@Override
	public void resetWeek() {
		// Calendar numbers Sunday 1 through Saturday 7, and the shift gives Monday 1 through
		// Sunday 7; for example Wednesday is 4, becomes 3, and checks DAY_BUTTONS[2].
		int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		day = today == Calendar.SUNDAY ? 7 : today - 1;
		dayGroup.check(DAY_BUTTONS[day - 1]);
	}

	@Override
	public void prepareLoad() {
		// Hides both result views and shows the loading view in its busy state with no message.
		listView.setVisibility(View.GONE);
		noCourseView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		loadingView.showMessage("", false, true);
	}

	@Override
	public void showList() {
		// Hides the loading view and writes the week text, then builds the list for the current
		// mode: 2 gives the month list, anything else the week list.
		loadingView.hide();
		weekView.setText(getWeekText());
		if (getMode() == 2) {
			showMonthList();
		} else {
			showWeekList();
		}
	}

	@Override
	public void showWeekList() {
		// The cache is null until data has loaded, so the views are left as they are.
		if (CourseItem.courseCache == null) return;
		dayGroup.setVisibility(View.VISIBLE);
		// The week view passes the selected day to setCount and loadPage, while the month view
		// passes the week number.
		setCount(day);
		listView.setAdapter(weekAdapter);
		loadPage(weekAdapter, day);
		showResult(weekAdapter.getCount());
	}

	@Override
	public void showMonthList() {
		if (CourseItem.courseCache == null) return;
		dayGroup.setVisibility(View.GONE);
		int week;
		// The cache gives the current week as text; text that is not an integer falls back to week
		// 0.
		try {
			week = Integer.parseInt(CourseItem.getCurrentWeek(CourseItem.courseCache));
		} catch (NumberFormatException e) {
			week = 0;
		}
		setCount(week);
		listView.setAdapter(monthAdapter);
		loadPage(monthAdapter, week);
		showResult(monthAdapter.getCount());
	}

	/** 有课时显示列表，没有课时显示提示 */
	private void showResult(int count) {
		// Exactly one of listView and noCourseView is visible, and a count of 0 shows the
		// no-course text.
		listView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		noCourseView.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void showError(String errMsg) {
		// Same layout as prepareLoad, but the loading view shows errMsg and is not busy, so a tap
		// on it then calls refresh.
		listView.setVisibility(View.GONE);
		noCourseView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		loadingView.showMessage(errMsg, false, false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// setPosition records the tapped row before the detail page opens.
		setPosition(position);
		CourseItem item = (CourseItem) parent.getItemAtPosition(position);
		ArrayList current = getCurrentList();
		Intent intent = new Intent(this, ClassSyllabusDetailPage.class);
		// In the month view the extras carry only the courses in current whose classId equals the
		// tapped one's; for example, if 2 of 5 courses belong to that class, 2 are sent. The week
		// view sends the tapped classId and a copy of the whole current list.
		if (getMode() == 2) {
			// 月视图：只带所点班级本周的课
			ArrayList classCourses = new ArrayList();
			for (int i = 0; i < current.size(); i++) {
				if (((CourseItem) current.get(i)).classId.equals(item.classId)) {
					classCourses.add(current.get(i));
				}
			}
			intent.putExtra("syllabus_detail_from", "2");
			intent.putExtra("syllabuses", classCourses);
		} else {
			intent.putExtra("SelectedCourseId", item.classId);
			intent.putExtra("CourseList", new ArrayList(current));
		}
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_teachersyllabus_list_back) {
			back();
		} else if (v.getId() == R.id.teachersyllabus_list_loading && !loadingView.isLoading()) {
			refresh();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// back() runs for the back key, and the event is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
		}
		return super.onKeyDown(keyCode, event);
	}
}
