/*
 * Callback for the own-timetable request: loaded courses or a failure message.
 */
package com.belsario.syllabus.business.syllabus.service;

import java.util.ArrayList;

/**
 * 本人课表请求的回调
 */
public interface SyllabusCallback {
	void onCoursesLoaded(ArrayList courses);

	void onLoadFailed(String msg);
}
