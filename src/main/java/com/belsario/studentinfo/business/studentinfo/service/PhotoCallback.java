/*
 * Receives the student's grouped profile fields, or an error message for that request.
 */
package com.belsario.studentinfo.business.studentinfo.service;

import com.belsario.studentinfo.business.studentinfo.model.StudentFieldGroups;

/**
 * 学生个人信息请求回调（StudentInfo）
 */
public interface PhotoCallback {

	void onStudentInfoResponse(StudentFieldGroups result);

	void onStudentInfoError(String msg);
}
