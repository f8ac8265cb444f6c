/*
 * Receives either one ScoreItem with its details filled, or a failure message.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.protocol;

import com.belsario.scoreinquiry.business.scoreinquiry.model.ScoreItem;

/**
 * 成绩详情请求回调
 */
public interface ScoreDetailCallback {

	void showScoreDetail(ScoreItem item);

	void onDetailFailed(String msg);
}
