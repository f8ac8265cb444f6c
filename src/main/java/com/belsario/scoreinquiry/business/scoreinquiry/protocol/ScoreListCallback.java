/*
 * Receives a term score list, or a failure message.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.protocol;

import java.util.List;

/**
 * 学期成绩列表请求回调
 */
public interface ScoreListCallback {

	void setScores(List items);

	void onRequestFailed(String msg);
}
