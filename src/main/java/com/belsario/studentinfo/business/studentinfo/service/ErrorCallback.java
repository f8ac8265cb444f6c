/*
 * Receives the parsed punishment rows, or an error message for that request.
 */
package com.belsario.studentinfo.business.studentinfo.service;

import com.belsario.studentinfo.business.studentinfo.model.ErrorResult;

/**
 * 学生处分信息请求回调（StudentPunishment）
 */
public interface ErrorCallback {

	void onStudentPunishmentResponse(ErrorResult result);

	void onStudentPunishmentError(String msg);
}
