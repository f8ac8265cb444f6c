/*
 * Holds the shared logic for a course screen that shows courses either as a list (mode 1) or as a
 * grid (mode 2). loadIfNotLoading guards requestCourses with the loading flag, and the request
 * receives this activity as its SyllabusCallback. onCoursesLoaded and onLoadFailed clear the flag.
 * On success, the week text is taken from the static CourseItem.cachedCourses and showCourses is
 * called. fillAdapter and getCoursesForMode then filter and sort that same cache for the current
 * mode.
 */
package com.belsario.syllabus.business.syllabus.controller;

import android.content.res.Resources;
import android.widget.BaseAdapter;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;
import com.belsario.syllabus.R;
import com.belsario.syllabus.business.syllabus.model.CourseItem;
import com.belsario.syllabus.business.syllabus.service.SyllabusCallback;
import com.belsario.syllabus.business.syllabus.service.impl.SyllabusXmlRequest;
import com.belsario.syllabus.business.syllabus.view.adapter.CourseGridAdapter;
import com.belsario.syllabus.business.syllabus.view.adapter.CourseListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 课表/考表列表Fun
 */
public abstract class SyllabusListFun  extends AppBaseActivity implements
		SyllabusCallback {
	
	/**
	 * viewMode is 1 for list and 2 for grid and is set only through setViewMode. It decides which
	 * adapter type fillAdapter casts to.
	 */
	private int weekNumber, viewMode;
	private String weekText;
	private boolean loading;
	private int selectedPosition;
	
	protected ArrayList weekCourses;
	protected ArrayList allCourses;
	public SyllabusListFun(){
		allCourses=null;
		weekCourses=null;
		//将本界面加入管理
		addView(this);
	}
	
	/**
	 * 当界面被用户选择用列表来显示课程时调用
	 */
	public abstract void showListView();
	/**
	 * 当界面被用户选择用网格来显示课程时调用
	 */
	public abstract void showGridView();
	public abstract void showCourses();
	public abstract void showMessage(String msg);
	public abstract void showLoading();
	public abstract void hideLoading();

	public void setViewMode(int mode) {
		viewMode = mode;
	}

	/**
	 * The adapter must match the mode, a CourseGridAdapter in mode 2 and a CourseListAdapter
	 * otherwise, or the cast fails. The grid branch groups the sorted week list by time before
	 * collapsing it, so the map is built from the full list and the adapter receives both. The
	 * list branch stores its result in allCourses, which getCoursesForMode later returns.
	 */
	public void fillAdapter(BaseAdapter adapter, int week){
		ArrayList courses = CourseItem.cachedCourses;
		if(getViewMode() ==2){
			CourseGridAdapter gridAdapter = (CourseGridAdapter)adapter;
			gridAdapter.clear();
			weekCourses = CourseItem.filterByWeek(courses, week+"");
			//整理日期
			CourseItem.sortCourses(weekCourses);
			HashMap map = CourseItem.groupByTime(weekCourses);
			weekCourses = CourseItem.collapseCourses(weekCourses);
			gridAdapter.setGroupedData(weekCourses, map);
		}else{
			CourseListAdapter listAdapter = (CourseListAdapter)adapter;
			listAdapter.clear();
			allCourses = CourseItem.filterByWeekAndDay(courses, weekText, week+"");
			//整理日期
			CourseItem.sortCourses(allCourses);
			listAdapter.setData(allCourses);
		}
	}

	@Override
	public void onLoadFailed(String msg) {
		loading = false;
		showMessage(msg);
	}

	public void back(){
		backView();
	}

	@Override
	public void onCoursesLoaded(ArrayList courses) {
		loading = false;
		ArrayList weeks = CourseItem.cachedCourses;
		// Reads the static cache instead of the courses argument, so success is judged by what is
		// cached.
		if (weeks != null && weeks.size() > 0) {
			hideLoading();
			weekText = CourseItem.extractWeekText(weeks);
			showCourses();
		} else {
			showMessage(getString(R.string.str_tv_no_data_text));
		}
	}

	public void setWeekNumber(int weekNumber) {
		this.weekNumber = weekNumber;
	}

	/**
	 * Sent with every request; the empty defaults go out unless a subclass sets them first.
	 */
	protected String academicYear = "", semester = "", currentCourseId = "";

	public void requestCourses() {
		String serverBase = ServerConfig.getHost(SyllabusListFun.this);
		String url = serverBase + "/zftal-mobile/webservice/jw/EducationalPortXMLService";
		// 新建一个SyllabusXmlRequest
		new SyllabusXmlRequest(SyllabusListFun.this, SyllabusListFun.this, url, academicYear,
				semester, AppConfig.getAppKey(getApplicationContext()));
	}

	public void loadIfNotLoading() {
		// Blocks a second request while one is outstanding. The flag is cleared only in the two
		// callbacks.
		if (!loading) {
			loading = true;
			showLoading();
			requestCourses();
		}
	}

	/**
	 * 让当前课程显示为列表形式
	 */
	public void switchToListMode() {
		setViewMode(1);
		showListView();
	}

	/**
	 * 让当前课程显示为网格形式
	 */
	public void switchToGridMode() {
		setViewMode(2);
		showGridView();
	}
	
	public int getViewMode(){
		return viewMode;
	}
	
	
	public int getWeekNumber() {
		return weekNumber;
	}

	public String getWeekText() {
		String weekText = this.weekText;
		// Null gives "", and an empty value stays empty. Any other value replaces every '*' in the
		// which-week string resource; for example, week text "5" fills the template's asterisk
		// with 5.
		if (weekText == null) {
			weekText = "";
		} else if(!"".equals(weekText)){
			Resources resources = getResources();
			String str_tv_which_week = resources.getString(R.string.str_tv_which_week);
			weekText = str_tv_which_week.replace("*", this.weekText);
		}
		return weekText;
	}
	

	/**
	 * 获取当前模式所需的课程
	 * @return
	 */
	public ArrayList getCoursesForMode() {
		ArrayList courses = CourseItem.cachedCourses;
		ArrayList weekCourses = null;
		// Grid mode rebuilds the week's courses from the cache using weekNumber, and list mode
		// reuses allCourses from the last fillAdapter call. Any other mode returns null. The local
		// variable shadows the weekCourses field, which this method leaves unchanged.
		if (viewMode == 2) {
			weekCourses = CourseItem.filterByWeek(courses, getWeekNumber()+"");
			//整理日期
			CourseItem.sortCourses(weekCourses);
		} 
		else if(viewMode == 1){
			weekCourses = allCourses;
		}
		
		return weekCourses;
	}
	
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
}
