/*
 * Activity that lists a teacher's lessons for a chosen date range, grouped under one header per
 * date. onCreate binds the views, reads QueryParams and the teacher name from the launching
 * intent, then calls loadSchedule, which starts a CourseScheduleTask with this page as its
 * callback. The task answers through showCourses or showError. The loading view and the course
 * list are never visible together, and tapping the loading view retries the load when it is idle.
 * Page start and end are reported to StatisticsAgent on resume and pause.
 */
package com.belsario.teachersyllabus.business.datesyllabus.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.statistics.agent.StatisticsAgent;
import com.belsario.core.util.AppConfig;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.teachersyllabus.R;
import com.belsario.teachersyllabus.business.model.CourseItem;
import com.belsario.teachersyllabus.business.datesyllabus.controller.DateSyllabusListFun;
import com.belsario.teachersyllabus.business.datesyllabus.protocol.CourseListView;
import com.belsario.teachersyllabus.business.datesyllabus.protocol.impl.CourseScheduleTask;

import java.util.ArrayList;
import java.util.List;

public class DateSyllabusListPage extends DateSyllabusListFun implements
		View.OnClickListener, CourseListView {

	/**
	 * Page name reported to StatisticsAgent.
	 */
	private final String tag = "DateSyllabusListPage";
	private ScrollView scrollView = null;
	private LinearLayout container = null;
	private Button backButton = null;
	private PageInnerLoadingView loadingView = null;
	/**
	 * Filled from the intent's "params" extra. loadSchedule reads every date field and the school
	 * name from it.
	 */
	private QueryParams queryParams = null;
	private String teacherName = null;
	/**
	 * Courses currently rendered, taken from CourseItem.courseList.
	 */
	List courses = null;

	@Override
	public void showCourses(ArrayList courses2) {
		if (CourseItem.courseList != null
				&& CourseItem.courseList.size() > 0) {
			courses = CourseItem.courseList;
			showContent();
		} else {
			showError(getString(R.string.str_tv_no_data_text));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.date_syllabus_list_page);

		initViews();
		readIntent();
		loadSchedule();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key calls back() and still passes the event to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_datesyllabus_list_back) {
			back();
		} else if (v.getId() == R.id.datesyllabus_list_loading) {
			// A tap retries only when no load is running, so repeated taps during a request do not
			// start a second one.
			if (!loadingView.isLoading())
				loadSchedule();
		}
	}

	@Override
	public void showError(String errMsg) {
		// Errors reuse the loading view, with looping off.
		showLoading(errMsg, false);
	}

	/**
	 * Shows the loading view and hides the list. loop is true only when called from loadSchedule.
	 */
	private void showLoading(String msg, boolean loop) {
		if (loadingView.getVisibility() != View.VISIBLE) {
			loadingView.setVisibility(View.VISIBLE);
		}
		loadingView.showMessage(msg, false, loop);
		if (scrollView.getVisibility() != View.GONE) {
			scrollView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisticsAgent.onPageEnd(tag);
		StatisticsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatisticsAgent.onPageStart(tag);
		StatisticsAgent.onResume(this);
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.bt_datesyllabus_list_back);
		backButton.setOnClickListener(this);

		scrollView = (ScrollView) findViewById(R.id.sv_datesyllabus);
		container = (LinearLayout) findViewById(R.id.ll_datesyllabus_list);

		loadingView = (PageInnerLoadingView) findViewById(R.id.datesyllabus_list_loading);
		loadingView.setOnClickListener(this);
	}

	/**
	 * Adds a centered date header with white 16-unit text on the tab background. The margins are
	 * raw pixels.
	 */
	private void addDateHeader(String date) {
		LinearLayout layout = new LinearLayout(this);
		layout.setBackgroundResource(R.drawable.tab_res_02);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);

		LinearLayout.LayoutParams layoutParams;
		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(10, 10, 10, 5);

		LinearLayout.LayoutParams textLP;
		textLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		textLP.setMargins(0, 5, 0, 0);

		TextView textView = new TextView(this);
		textView.setLayoutParams(textLP);
		textView.setTextColor(getResources().getColor(R.color.color_white));
		textView.setTextSize(16);
		textView.setText(date);

		layout.setLayoutParams(layoutParams);
		layout.addView(textView);
		container.addView(layout);
	}

	private void readIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			queryParams = (QueryParams) intent
					.getSerializableExtra("params");
			// The teacher name is sent unchanged as the teaname parameter of the schedule request.
			teacherName = (String) intent.getStringExtra("teachername")
					.toString();
		}
	}

	private void showContent() {
		// Stops the loading view before hiding it, and renders the rows before the list is made
		// visible.
		loadingView.stopLoading();
		if (loadingView.getVisibility() != View.GONE) {
			loadingView.setVisibility(View.GONE);
		}
		renderCourses();
		if (scrollView.getVisibility() != View.VISIBLE) {
			scrollView.setVisibility(View.VISIBLE);
		}
	}

	private void renderCourses() {
		// Clears the earlier rows so that a reload does not append duplicates.
		container.removeAllViews();

		// Headers follow the order in which dates first appear. For example, courses dated A, B, A
		// give header A with two rows, then header B with one.
		List dates = distinctDates(courses);

		for (int i = 0; i < dates.size(); i++) {
			addDateHeader((String) dates.get(i));

			List filteredCourses = filterByDate(courses,
					(String) dates.get(i));
			for (int j = 0; j < filteredCourses.size(); j++) {
				View view = LayoutInflater.from(this).inflate(
						R.layout.date_syllabus_list_item, null);
				TextView textViewTitle = (TextView) view
						.findViewById(R.id.tv_datesyllabus_item_title);
				TextView textViewTime = (TextView) view
						.findViewById(R.id.tv_datesyllabus_item_time);
				TextView textViewRoom = (TextView) view
						.findViewById(R.id.tv_datesyllabus_item_classroom);
				TextView textViewTeacher = (TextView) view
						.findViewById(R.id.tv_datesyllabus_item_teacher);

				textViewTitle.setText(((CourseItem) filteredCourses.get(j))
						.courseName);
				textViewRoom.setText(((CourseItem) filteredCourses.get(j))
						.classroom);
				textViewTeacher.setText(((CourseItem) filteredCourses.get(j))
						.teacherName);
				textViewTime.setText(formatLessonTime((CourseItem) filteredCourses
						.get(j)));

				container.addView(view);
				// Each row's tag holds its CourseItem, and each row gets its own
				// CourseItemClickListener.
				view.setTag(filteredCourses.get(j));
				view.setOnClickListener(new CourseItemClickListener(this));

			}
		}
	}

	protected void loadSchedule() {
		showLoading("", true);

		int bingeY = queryParams.startYear;
		int endY = queryParams.endYear;
		int bingeM = queryParams.startMonth;
		int endM = queryParams.endMonth;
		int bingeD = queryParams.startDay;
		int endD = queryParams.endDay;

		// Months are zero-based and get 1 added, while days are used as is. Both are padded to two
		// digits, so month 2 and day 5 give "-03-05".
		String mI = bingeM + 1 < 10 ? "0" + (bingeM + 1) : ""
				+ (bingeM + 1);
		String dI = bingeD < 10 ? "0" + bingeD : "" + bingeD;
		String startdate = bingeY + "-" + mI + "-" + dI;

		String mIE = (endM + 1) < 10 ? "0" + (endM + 1) : ""
				+ (endM + 1);
		String dIE = endD < 10 ? "0" + endD : "" + endD;
		String enddate = endY + "-" + mIE + "-" + dIE;
		
		// The task sends its request from its constructor, so no reference to it is kept. Results
		// return through showCourses or showError on this page.
		new CourseScheduleTask(this, this, queryParams.schoolName,
				teacherName, startdate, enddate, AppConfig.getAppToken(this.getApplicationContext()));
	}
}
