/*
 * Drives a detail screen that steps through a list of courses passed in the launching Intent.
 * loadCourseData reads the selected id and the course list, then finds the starting index. After
 * that, each move through showPrevious or showNext changes currentIndex, syncs selectedCourseId
 * and calls refreshView, which redraws through the four abstract display methods. currentIndex,
 * courseCount, courseIds and selectedCourseId are shared state, and selectedCourseId is reassigned
 * from courseIds after each index change.
 */
package com.belsario.syllabus.business.syllabus.controller;

import android.content.Intent;
import android.util.Log;

import com.belsario.AppBaseActivity;
import com.belsario.syllabus.business.syllabus.model.CourseItem;

import java.util.ArrayList;

/**
 * 课表/考表 详细界面Fun
 */
public abstract class SyllabusDetailFun extends AppBaseActivity {
	
	/**
	 * Zero-based position in courseIds; navigation checks both bounds, so it stays within
	 * 0..courseCount-1.
	 */
	private int currentIndex =0;
	protected int courseCount = 0;
	protected ArrayList courseList=null;
	protected ArrayList courseIds=null;
	
	private String selectedCourseId="";
	
	public abstract void updateCountText();
	public abstract void showCourse(CourseItem courses);
	public abstract void showTimeSlots(ArrayList items);
	public abstract void updateNavButtons();
	
	public void back(){
		backView();
	}
	
	public SyllabusDetailFun(){
		//将本界面加入管理
		addView(this);
	}
	
	private void updateSelectedId() {
		selectedCourseId = (String) courseIds.get(currentIndex);
	}

	/**
	 * 定位选中课程的序号，找不到时取第一个
	 */
	private void findSelectedIndex() {
			// i is declared outside the loop so its final value can be read. When no id matches,
			// the loop runs to i == courseCount and the index falls back to 0; for example, with 4
			// ids and no match, i ends at 4.
			int i = 0;
			for(i=0;i<courseCount;i++){
				String courseId = (String) courseIds.get(i);
				if(selectedCourseId.equals(courseId)){
					break;
				}
			}
			if(i >= courseCount){
				currentIndex = 0;
			}else{
				currentIndex = i;
			}
	}

	private void refreshView() {
		updateCountText();
		ArrayList lists = filterCourses();
		// The details come from the first matching entry, and every matching entry becomes a
		// time-slot row. When no entry matches, nothing is redrawn.
		if(lists!=null && lists.size()>0){
			showCourse((CourseItem)lists.get(0));
			showTimeSlots(lists);
			updateNavButtons();
		}
	}

	protected void loadCourseData() {
		Intent intent = getIntent();
		if(intent!=null){
			selectedCourseId = intent.getStringExtra("SelectedCourseId");
			// A missing extra becomes the empty string, so the later equals calls are never made
			// on null.
			if(selectedCourseId==null){
				selectedCourseId="";
			}
			
			courseList = (ArrayList) intent.getSerializableExtra("CourseList");
			courseIds = CourseItem.extractIds(courseList);
			
			courseCount = courseIds.size();
			
			// With no courses, the index lookup and drawing are skipped and the screen stays
			// unfilled.
			if(courseCount <= 0) {
				Log.e("== ClassSyllabusDetailFun.java ==", "no course display.");
				return;
			}
			
			findSelectedIndex();
			// Reassigns selectedCourseId from the found index, so an id that did not match is
			// replaced by the first id.
			updateSelectedId();
			refreshView();
		}
	}
	
	/**
	 * 取出与选中课程代码相同的所有课程
	 */
	protected ArrayList filterCourses(){
		ArrayList listes = new ArrayList();
		listes.clear();
		// Collects the entries whose courseCode equals the selected id, in list order. Several
		// entries can share one code and are shown together.
		for(int i = 0;i<courseList.size();i++){
			CourseItem item = (CourseItem)courseList.get(i);
			String courseId = item.courseCode;
			if(selectedCourseId.equals(courseId)){
				listes.add(item);
			}
		}
		return listes;
	}

	public void showPrevious() {
		if (currentIndex > 0) {
			currentIndex--;
			updateSelectedId();
			refreshView();
		}
	}

	public void showNext() {
		if (currentIndex < courseCount - 1) {
			currentIndex++;
			updateSelectedId();
			refreshView();
		}
	}

	public boolean isFirstCourse() {
		return currentIndex == 0;
	}

	public boolean isLastCourse() {
		return currentIndex == courseCount - 1;
	}

	public String getPositionText() {
		// Converts to one-based text; for example, index 2 of 5 courses gives "3/5".
		return (currentIndex + 1) +"/"+ courseCount;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		courseList.clear();
		courseList=null;
	}
}
