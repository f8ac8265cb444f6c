/*
 * Receives a grade-exam score result: the item list, or an error message.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.protocol;

import java.util.List;

/**
 * 等级考试成绩请求回调
 */
public interface GradeScoreCallback {

	void setAllItems(List items);

	void onError(String msg);
}
