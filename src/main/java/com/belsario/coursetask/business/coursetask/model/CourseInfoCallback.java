package com.belsario.coursetask.business.coursetask.model;

/**
 * 教学大纲基本信息回调；success 为 false 时 text 是提示文字
 */
public interface CourseInfoCallback {

	/**
	 * CoursetaskJxdgPage shows text whether or not success is true.
	 */
	void onCourseInfoResult(String text, boolean success);
}
