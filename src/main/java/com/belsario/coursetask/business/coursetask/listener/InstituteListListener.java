/*
 * Receives the institute list request outcome: the shared CoursetaskDataManager on success,
 * otherwise a failure reason string.
 */
package com.belsario.coursetask.business.coursetask.listener;

import com.belsario.coursetask.business.coursetask.model.CoursetaskDataManager;

/**
 * 学院列表请求回调。学院列表取不到时查询表单无从开始，由 onTermsFailed 报告。
 */
public interface InstituteListListener {

	void onInstitutesLoaded(CoursetaskDataManager instituteData);

	void onTermsFailed(String reason);
}
