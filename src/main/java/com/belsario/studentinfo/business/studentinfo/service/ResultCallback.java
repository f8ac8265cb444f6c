/*
 * Receives the parsed reward rows, or an error message for that request.
 */
package com.belsario.studentinfo.business.studentinfo.service;

import com.belsario.studentinfo.business.studentinfo.model.SchoolRollResult;

/**
 * 学生奖励信息请求回调（StudentReward）
 */
public interface ResultCallback {

	void onStudentRewardResponse(SchoolRollResult result);

	void onStudentRewardError(String msg);
}
