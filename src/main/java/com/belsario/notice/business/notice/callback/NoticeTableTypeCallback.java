package com.belsario.notice.business.notice.callback;

import com.belsario.notice.business.notice.model.NoticeType;

import java.util.List;

/**
 * Table通知分类
 */
public interface NoticeTableTypeCallback {
	/**
	 * 获取分类成功
	 * 
	 * @param types
	 */
	public void onTableTypeLoaded(List<NoticeType> types);

	/**
	 * 获取分类失败
	 * 
	 * @param errorMsg
	 */
	public void onTableTypeFailed(String errorMsg);
}
