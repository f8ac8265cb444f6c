/*
 * Applies student-mode picker selections to StudentInfoQueryPage and keeps the filters that depend
 * on them consistent. A new college clears the class and major and reloads both. A new grade or
 * major clears the class and reloads classes using the page's current college code, major code and
 * grade. Picking the value that is already selected changes nothing; the check compares codes, or
 * the grade text for grades.
 */
package com.belsario.studentinfo.business.studentinfoquery.view;

import com.belsario.studentinfo.business.studentinfoquery.model.ClassItem;
import com.belsario.studentinfo.business.studentinfoquery.model.CollegeItem;
import com.belsario.studentinfo.business.studentinfoquery.model.GradeItem;
import com.belsario.studentinfo.business.studentinfoquery.model.MajorItem;
import com.belsario.studentinfo.business.studentinfoquery.controller.QueryOptionListener;

class StudentQueryCallback implements QueryOptionListener {

	final StudentInfoQueryPage page;
	
	StudentQueryCallback(StudentInfoQueryPage ref) {
		this.page = ref;
	}
	
	@Override
	public void onClassSelected(ClassItem item) {
		if (page.classInfo == null) {
			page.classInfo = item;
			page.refreshDisplay();
		}else {
			// Only a different class code replaces the selection and redraws the page.
			if (!item.code.equals(page.classInfo.code)) {
				page.classInfo = item;
				page.refreshDisplay();
			}
		}
	}

	@Override
	public void onGradeSelected(GradeItem item) {
		if (page.grade == null) {
			// 置空班级
			page.refreshClass();
			// The grade is assigned after the class reset and before startClassQuery, which reads
			// page.grade.grade for the new request.
			page.grade = item;
			
			page.startClassQuery(page.academy.code, page.specialty.code, page.grade.grade, page);
			page.refreshDisplay();
		}else {
			if (!item.grade.equals(page.grade.grade)) {
				// 置空班级
				page.refreshClass();
				
				page.grade = item;
				
				page.startClassQuery(page.academy.code, page.specialty.code, page.grade.grade, page);
				page.refreshDisplay();
			}
		}
	}

	@Override
	public void onCollegeSelected(CollegeItem item) {
		if (page.academy == null) {
			// Class and major are reset before the college is assigned, so the class query below
			// is sent with the default major's code and the new college code.
			page.refreshClass();
			page.refreshSpecialty();
			page.academy = item;
			
			page.startClassQuery(page.academy.code, page.specialty.code, page.grade.grade, page);
			// 查询专业
			page.startMajorQuery(page.academy.code,page);
			// refreshDisplay draws nothing in non-student mode, so the new values show once the
			// student tab is opened.
			page.refreshDisplay();
		}else {
			if (!item.code.equals(page.academy.code)) {
				page.refreshClass();
				page.refreshSpecialty();
				page.academy = item;
				
				page.startClassQuery(page.academy.code, page.specialty.code, page.grade.grade, page);
				// 查询专业
				page.startMajorQuery(page.academy.code,page);
				page.refreshDisplay();
			}
		}
		
	}

	@Override
	public void onMajorSelected(MajorItem item) {
		if (page.specialty == null) {
			// 置空班级
			page.refreshClass();
			// The major is set after the class reset so the class query uses the new major code
			// together with the current college and grade.
			page.specialty = item;
			
			page.startClassQuery(page.academy.code, page.specialty.code, page.grade.grade, page);
			page.refreshDisplay();
		}else {
			if (!item.code.equals(page.specialty.code)) {
				// 置空班级
				page.refreshClass();
				page.specialty = item;
				
				page.startClassQuery(page.academy.code, page.specialty.code, page.grade.grade, page);
				page.refreshDisplay();
			}
		}
	}

}
