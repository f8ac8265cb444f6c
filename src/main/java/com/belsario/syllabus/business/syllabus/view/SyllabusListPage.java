/*
 * Activity showing the user's timetable in two modes: a per-day list for the selected weekday, or
 * a grid of the week's class times. Loading, mode and week state live in SyllabusListFun. This
 * class wires the views, starts loadIfNotLoading and implements the display methods (showCourses,
 * showLoading, showMessage, hideLoading). These pick list or grid by getViewMode(), where 2 means
 * grid. Tapping a course opens SyllabusDetailPage with the course code and the courses of the
 * current mode.
 */
package com.belsario.syllabus.business.syllabus.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.syllabus.R;
import com.belsario.syllabus.business.syllabus.controller.SyllabusListFun;
import com.belsario.syllabus.business.syllabus.model.CourseItem;
import com.belsario.syllabus.business.syllabus.view.adapter.CourseGridAdapter;
import com.belsario.syllabus.business.syllabus.view.adapter.CourseListAdapter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 我的课表：列表方式按星期几显示本周的课，网格方式显示本周全部上课时间；点课程看详细
 */
public class SyllabusListPage extends SyllabusListFun implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {
	/**
	 * Buttons are in weekday order, so index i is day i+1 (Monday = 1, Sunday = 7).
	 */
	private static final int[] DAY_BUTTONS = { R.id.rb_Monday, R.id.rb_Tuesday, R.id.rb_Wednesday,
			R.id.rb_Thursday, R.id.rb_Friday, R.id.rb_Saturday, R.id.rb_Sunday };

	private TextView weekView;
	private RadioGroup modeGroup, dayGroup;
	private ListView listView;
	private GridView gridView;
	private TextView noCourseView;
	private PageInnerLoadingView loadingView;
	private CourseListAdapter listAdapter;
	private CourseGridAdapter gridAdapter;
	/** 列表方式所选的星期几，1-7 */
	private int day;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_syllabus_list);
		String title = getIntent().getStringExtra("title");
		if (title != null) {
			((TextView) findViewById(R.id.tv_syllabus_list_title)).setText(title);
		}
		((Button) findViewById(R.id.bt_syllabus_list_back)).setOnClickListener(this);
		weekView = (TextView) findViewById(R.id.tv_syllabus_week);
		modeGroup = (RadioGroup) findViewById(R.id.rg_weekAndSemester);
		dayGroup = (RadioGroup) findViewById(R.id.rg_weekGroup);
		listView = (ListView) findViewById(R.id.lv_curriculum_list);
		gridView = (GridView) findViewById(R.id.gv_syllabus_grid);
		noCourseView = (TextView) findViewById(R.id.tv_no_course_text);
		loadingView = (PageInnerLoadingView) findViewById(R.id.syllabus_list_loading);
		loadingView.setOnClickListener(this);
		listAdapter = new CourseListAdapter(this);
		gridAdapter = new CourseGridAdapter(this);
		listView.setAdapter(listAdapter);
		gridView.setAdapter(gridAdapter);
		listView.setOnItemClickListener(this);
		gridView.setOnItemClickListener(this);

		// 默认列表方式，选中今天
		int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		// Calendar counts Sunday as 1 and Saturday as 7; this shifts to Monday = 1 through Sunday
		// = 7, so Wednesday (4) becomes 3 and checks DAY_BUTTONS[2].
		day = today == Calendar.SUNDAY ? 7 : today - 1;
		dayGroup.check(DAY_BUTTONS[day - 1]);
		modeGroup.check(R.id.rb_week);
		setViewMode(1);
		// Listeners are attached only after the initial checks, so those programmatic check calls
		// do not fire onCheckedChanged and redraw before any data exists.
		modeGroup.setOnCheckedChangeListener(this);
		dayGroup.setOnCheckedChangeListener(this);
		loadIfNotLoading();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// One listener serves both groups; the group reference tells a mode change from a day
		// change.
		if (group == modeGroup) {
			if (checkedId == R.id.rb_semester) {
				switchToGridMode();
			} else {
				switchToListMode();
			}
		} else {
			// A checked id not found in DAY_BUTTONS leaves day unchanged.
			for (int i = 0; i < DAY_BUTTONS.length; i++) {
				if (DAY_BUTTONS[i] == checkedId) {
					day = i + 1;
				}
			}
			// In grid mode the new day is stored but not drawn, since the grid ignores the day.
			if (getViewMode() != 2) {
				showListView();
			}
		}
	}

	@Override
	public void showListView() {
		dayGroup.setVisibility(View.VISIBLE);
		gridView.setVisibility(View.GONE);
		fillAdapter(listAdapter, day);
		showResult(listView, listAdapter.getCount());
	}

	@Override
	public void showGridView() {
		dayGroup.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		// toInt turns a missing or non-numeric week text into 0, so the grid is filled for week 0
		// instead of throwing.
		setWeekNumber(toInt(CourseItem.extractWeekText(CourseItem.cachedCourses)));
		fillAdapter(gridAdapter, getWeekNumber());
		showResult(gridView, gridAdapter.getCount());
	}

	private static int toInt(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** 有课时显示列表或网格，没有课时显示提示 */
	private void showResult(View view, int count) {
		// A count of 0 hides the passed view and shows the no-course text instead.
		view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		noCourseView.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void showCourses() {
		// The week label is updated before either mode redraws, so both modes show the same week.
		weekView.setText(getWeekText());
		if (getViewMode() == 2) {
			showGridView();
		} else {
			showListView();
		}
	}

	@Override
	public void showMessage(String msg) {
		loadingView.setVisibility(View.VISIBLE);
		loadingView.showMessage(msg, false, false);
	}

	@Override
	public void showLoading() {
		// Hides every content view so only the spinner shows; showResult makes one view visible
		// again once courses are drawn.
		listView.setVisibility(View.GONE);
		gridView.setVisibility(View.GONE);
		noCourseView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		loadingView.showMessage("", false, true);
	}

	@Override
	public void hideLoading() {
		loadingView.hide();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		setSelectedPosition(position);
		CourseItem item = (CourseItem) parent.getItemAtPosition(position);
		Intent intent = new Intent(this, SyllabusDetailPage.class);
		intent.putExtra("SelectedCourseId", item.courseCode);
		// The list is copied into a new ArrayList, which is Serializable, so it can travel as an
		// Intent extra; the detail page gets the whole mode's list, not just the tapped item.
		intent.putExtra("CourseList", new ArrayList(getCoursesForMode()));
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_syllabus_list_back) {
			back();
		} else if (v.getId() == R.id.syllabus_list_loading && !loadingView.isLoading()) {
			loadIfNotLoading();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// back() runs and the key is still passed on to the superclass.
			back();
		}
		return super.onKeyDown(keyCode, event);
	}
}
