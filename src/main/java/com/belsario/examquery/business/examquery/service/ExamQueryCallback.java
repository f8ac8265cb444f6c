/*
 * Receives an exam search result list or an error message.
 */
package com.belsario.examquery.business.examquery.service;

import java.util.List;

/**
 * 考试查询请求回调
 */
public interface ExamQueryCallback {

	void onExamsFound(List exams);

	void onQueryError(String msg);
}
