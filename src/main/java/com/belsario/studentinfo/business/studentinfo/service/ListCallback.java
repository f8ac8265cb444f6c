/*
 * Receives the parsed status-change record, or an error message for that request.
 */
package com.belsario.studentinfo.business.studentinfo.service;

import com.belsario.studentinfo.business.studentinfo.model.PhotoResult;

/**
 * 学生异动信息请求回调（StudentChanged）
 */
public interface ListCallback {

	void onStudentChangedResponse(PhotoResult result);

	void onStudentChangedError(String msg);
}
