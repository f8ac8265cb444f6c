/*
 * Receives the outcome of a course task search: the loaded list, or a failure reason.
 */
package com.belsario.coursetask.business.coursetask.listener;

import java.util.List;

/**
 * 课程任务查询请求回调：CourseTask 列表（id、名称、学分）
 */
public interface CourseSearchListener {

	void onResultsLoaded(List courseTasks);

	void onRequestFailed(String reason);
}
