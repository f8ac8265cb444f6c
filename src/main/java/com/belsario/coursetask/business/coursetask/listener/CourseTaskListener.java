/*
 * Callback pair for a course task request: the parsed CourseTask on success, or a message text on
 * error.
 */
package com.belsario.coursetask.business.coursetask.listener;

import com.belsario.coursetask.business.coursetask.model.CourseTask;

/**
 * 课程任务书信息请求回调
 */
public interface CourseTaskListener {

	void onCourseTaskLoaded(CourseTask courseTask);

	void onError(String text);

}
