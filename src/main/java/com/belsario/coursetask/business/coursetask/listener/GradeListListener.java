/*
 * Receives the grade list request outcome: the shared CoursetaskDataManager on success, otherwise
 * a failure reason.
 */
package com.belsario.coursetask.business.coursetask.listener;

import com.belsario.coursetask.business.coursetask.model.CoursetaskDataManager;

/**
 * 年级列表请求回调
 */
public interface GradeListListener {

	void onGradesLoaded(CoursetaskDataManager gradeData);

	void onGradesFailed(String reason);
}
