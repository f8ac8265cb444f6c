/*
 * Receives the teacher's grouped profile fields, or an error message for that request.
 */
package com.belsario.studentinfo.business.studentinfo.service;

import com.belsario.studentinfo.business.studentinfo.model.TeacherFieldGroups;

/**
 * 教师个人信息请求回调（TeacherInfo）
 */
public interface TeacherCallback {

	void onTeacherInfoResponse(TeacherFieldGroups result);

	void onTeacherInfoError(String msg);
}
