package com.belsario.notice.business.notice.callback;

import com.belsario.notice.business.notice.model.NoticeList;

/**
 * 通知公告列表
 */
public interface NoticeListCallback {
	/**
	 * 获取列表成功
	 * 
	 * @param data
	 */
	public void onListLoaded(NoticeList data);

	/**
	 * 获取列表失败
	 * 
	 * @param errorMsg
	 */
	public void onListFailed(String errorMsg);
}
