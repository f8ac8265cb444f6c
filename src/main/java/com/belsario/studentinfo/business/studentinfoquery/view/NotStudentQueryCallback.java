/*
 * Receives picker selections for the non-student query form and applies only the college choice,
 * storing it in the page and redrawing the non-student fields; class, grade and major selections
 * are ignored.
 */
package com.belsario.studentinfo.business.studentinfoquery.view;

import com.belsario.studentinfo.business.studentinfoquery.model.ClassItem;
import com.belsario.studentinfo.business.studentinfoquery.model.CollegeItem;
import com.belsario.studentinfo.business.studentinfoquery.model.GradeItem;
import com.belsario.studentinfo.business.studentinfoquery.model.MajorItem;
import com.belsario.studentinfo.business.studentinfoquery.controller.QueryOptionListener;

class NotStudentQueryCallback implements QueryOptionListener {

	final StudentInfoQueryPage page;
	
	NotStudentQueryCallback(StudentInfoQueryPage ref) {
		this.page = ref;
	}
	
	@Override
	public void onClassSelected(ClassItem item) {
		
	}

	@Override
	public void onGradeSelected(GradeItem item) {
		
	}

	@Override
	public void onCollegeSelected(CollegeItem item) {
		// Assign before refreshing, because refreshNotStudent reads this field to fill the college
		// label.
		page.notStudentAcademy = item;
		page.refreshNotStudent();
	}

	@Override
	public void onMajorSelected(MajorItem item) {
		
	}

}
