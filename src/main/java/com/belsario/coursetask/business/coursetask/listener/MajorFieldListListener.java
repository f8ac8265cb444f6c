/*
 * Receives the direction list request outcome: the CoursetaskDataManager on success, otherwise a
 * failure reason.
 */
package com.belsario.coursetask.business.coursetask.listener;

import com.belsario.coursetask.business.coursetask.model.CoursetaskDataManager;

/**
 * 专业方向列表请求回调
 */
public interface MajorFieldListListener {

	void onDirectionsLoaded(CoursetaskDataManager directionData);

	void onDirectionsFailed(String reason);
}
