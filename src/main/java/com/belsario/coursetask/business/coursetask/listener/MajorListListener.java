/*
 * Receives the major list request outcome: the CoursetaskDataManager on success, otherwise a
 * failure reason.
 */
package com.belsario.coursetask.business.coursetask.listener;

import com.belsario.coursetask.business.coursetask.model.CoursetaskDataManager;

/**
 * 专业列表请求回调
 */
public interface MajorListListener {

	void onMajorsLoaded(CoursetaskDataManager majorData);

	void onMajorsFailed(String reason);
}
