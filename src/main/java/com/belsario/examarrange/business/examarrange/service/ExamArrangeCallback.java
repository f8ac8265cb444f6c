/*
 * Receives the result of a student exam request: list or error text.
 */
package com.belsario.examarrange.business.examarrange.service;

import java.util.List;

/**
 * 学生考试安排请求回调
 */
public interface ExamArrangeCallback {

	void onExamsLoaded(List examList);

	void onError(String msgContent);
}
