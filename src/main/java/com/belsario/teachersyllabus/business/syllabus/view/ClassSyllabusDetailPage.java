/*
 * Activity showing one class's timetable and letting the user step through several classes. Which
 * classes there are and which one is current is kept by SyllabusDetailFun, which loadFromIntent
 * drives from the extras. This class supplies the display methods: refresh for the loading state
 * and position text, showItem for the class name, showCourses for the sorted course rows, and
 * render for the prev/next buttons. A list from the server arrives in onDataLoaded, and an empty
 * result is shown as an error.
 */
package com.belsario.teachersyllabus.business.syllabus.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.teachersyllabus.R;
import com.belsario.teachersyllabus.business.model.CourseItem;
import com.belsario.teachersyllabus.business.syllabus.controller.SyllabusDetailFun;

import java.util.ArrayList;

/**
 * 班级课表：一个班级的全部课程，可在几个班级间前后切换。
 * extras：syllabus_detail_from "1"（lessonid 班级代码、lessonname，从服务器取）、
 * "2"（syllabuses 课程列表）或其他（SelectedCourseId 班级代码与 CourseList）
 */
public class ClassSyllabusDetailPage extends SyllabusDetailFun implements View.OnClickListener {
	private TextView countView, nameView;
	private Button prevButton, nextButton;
	private LinearLayout timeContainer;
	private PageInnerLoadingView loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_class_syllabus_detail);
		((Button) findViewById(R.id.bt_class_syllabus_detail_back)).setOnClickListener(this);
		countView = (TextView) findViewById(R.id.tv_class_syllabus_detail_count);
		nameView = (TextView) findViewById(R.id.tv_class_syllabus_detail_name);
		prevButton = (Button) findViewById(R.id.bt_class_syllabus_detail_prev);
		nextButton = (Button) findViewById(R.id.bt_class_syllabus_detail_next);
		timeContainer = (LinearLayout) findViewById(R.id.ll_class_course_time);
		loadingView = (PageInnerLoadingView) findViewById(R.id.syllabus_detail_loading);
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		loadFromIntent();
	}

	/** 没有班级时显示加载中，有时显示序号 */
	@Override
	public void refresh() {
		// count is kept by SyllabusDetailFun; zero or less means there is nothing to show yet.
		if (count <= 0) {
			loadingView.setVisibility(View.VISIBLE);
			loadingView.showMessage("", false, true);
		} else {
			loadingView.hide();
			countView.setText(getPositionText());
		}
	}

	@Override
	public void showItem(CourseItem item) {
		nameView.setText(item.className);
	}

	@Override
	public void showCourses(ArrayList list) {
		// Rows are rebuilt from scratch on each call, so switching class leaves no old rows
		// behind.
		timeContainer.removeAllViews();
		// The sorted copy is ordered by weekday, then first section; the passed list is unchanged.
		ArrayList sorted = CourseItem.sortCourses(list);
		for (int i = 0; i < sorted.size(); i++) {
			CourseItem item = (CourseItem) sorted.get(i);
			View view = LayoutInflater.from(this).inflate(R.layout.item_class_course_time, timeContainer, false);
			((TextView) view.findViewById(R.id.tv_courseName)).setText(item.courseName);
			((TextView) view.findViewById(R.id.tv_course_teacher)).setText(item.teacherName);
			((TextView) view.findViewById(R.id.tv_course_time)).setText("第" + weekRange(item.weeks) + "周  周" + item.weekday
					+ "（第" + item.sections + "节）");
			((TextView) view.findViewById(R.id.tv_course_position)).setText(item.classroom);
			timeContainer.addView(view);
		}
	}

	/** 周次 "3,4,5" 写作 "3-5" */
	private static String weekRange(String weeks) {
		String[] list = weeks.split(",");
		// Only the first and last entries are used, so "3,4,5" becomes "3-5", while a single week
		// "7" stays "7".
		return list.length > 1 ? list[0] + "-" + list[list.length - 1] : weeks;
	}

	/** 第一个班级时不能向前，最后一个时不能向后 */
	@Override
	public void render() {
		prevButton.setEnabled(!isFirst());
		nextButton.setEnabled(!isLast());
	}

	@Override
	public void onDataLoaded(ArrayList list) {
		// A copy is handed over, so later changes to the caller's list do not reach the page's
		// state.
		setCourses(new ArrayList(list), "");
		// An empty result is shown as the no-data message through the error path.
		if (count <= 0) {
			onError(getString(R.string.str_tv_no_data_text));
			return;
		}
		refreshView();
	}

	@Override
	public void onError(String errMsg) {
		loadingView.setVisibility(View.VISIBLE);
		loadingView.showMessage(errMsg, false, false);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_class_syllabus_detail_back) {
			back();
		} else if (v.getId() == R.id.bt_class_syllabus_detail_prev) {
			previous();
		} else if (v.getId() == R.id.bt_class_syllabus_detail_next) {
			next();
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
