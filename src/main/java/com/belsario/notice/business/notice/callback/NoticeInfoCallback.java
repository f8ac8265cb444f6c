/*
 * Receives the result of loading one notice's detail: a parsed NoticeInfo, or an error message.
 */
package com.belsario.notice.business.notice.callback;

import com.belsario.notice.business.notice.model.NoticeInfo;

/**
 * 通知公告详情
 */
public interface NoticeInfoCallback {
	/**
	 * 获取通知公告详情
	 * 
	 * @param data
	 */
	public void onInfoLoaded(NoticeInfo data);

	public void onInfoFailed(String errorMsg);
}
