/*
 * Callback for a date query: the course list, or an error message.
 */
package com.belsario.teachersyllabus.business.datesyllabus.protocol;

import java.util.ArrayList;

/**
 * 按日期查询课表的回调
 */
public interface CourseListView {
	void showCourses(ArrayList courses);

	void showError(String errMsg);
}
