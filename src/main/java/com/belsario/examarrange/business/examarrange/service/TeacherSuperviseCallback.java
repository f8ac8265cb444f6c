/*
 * Receives a teacher supervision result, tagged with its request type, or error text.
 */
package com.belsario.examarrange.business.examarrange.service;

import java.util.List;

/**
 * 教师监考安排请求回调；type 为请求时的类型 2、3、4
 */
public interface TeacherSuperviseCallback {

	void showExamList(int type, List list);

	void onSuperviseError(String msgContent);
}
