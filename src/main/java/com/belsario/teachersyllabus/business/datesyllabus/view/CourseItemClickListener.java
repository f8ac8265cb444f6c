/*
 * Click listener for one course row of a date query. It reads the CourseItem stored as the clicked
 * view's tag and opens ClassSyllabusDetailPage for that course's class.
 */
package com.belsario.teachersyllabus.business.datesyllabus.view;

import android.content.Intent;
import android.view.View;

import com.belsario.teachersyllabus.business.model.CourseItem;
import com.belsario.teachersyllabus.business.syllabus.view.ClassSyllabusDetailPage;

/**
 * 点击按日期查询到的一节课：打开该课所属班级的课表
 */
public class CourseItemClickListener implements View.OnClickListener {
	private DateSyllabusListPage page;

	public CourseItemClickListener(DateSyllabusListPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		CourseItem item = (CourseItem) v.getTag();
		Intent intent = new Intent(page, ClassSyllabusDetailPage.class);
		// Source "1" makes the detail page fetch the class by lessonid from the server, so only
		// the class id and name are passed.
		intent.putExtra("syllabus_detail_from", "1");
		intent.putExtra("lessonid", item.classId);
		intent.putExtra("lessonname", item.className);
		page.startActivity(intent);
	}
}
