package com.belsario.coursetask.business.coursetask.model;

/**
 * 教学大纲正文回调；success 为 false 时 text 是提示文字
 */
public interface CourseTextCallback {

	/**
	 * CoursetaskJxdgPage shows text whether or not success is true.
	 */
	void onCourseTextResult(String text, boolean success);
}
