/*
 * Callback for a timetable request: the loaded list, or an error message.
 */
package com.belsario.teachersyllabus.business.syllabus.service;

import java.util.ArrayList;

/**
 * 课表请求的回调
 */
public interface SyllabusListCallback {
	void onDataLoaded(ArrayList list);

	void onError(String errMsg);
}
