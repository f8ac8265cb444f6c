package com.belsario.notice.business.notice.callback;

import com.belsario.notice.business.notice.model.NoticeType;

import java.util.List;

/**
 * Xg通知分类
 */
public interface NoticeXgTypeCallback {
	/**
	 * 获取分类成功
	 * 
	 * @param types
	 */
	public void onXgTypeLoaded(List<NoticeType> types);

	/**
	 * 获取分类失败
	 * 
	 * @param errorMsg
	 */
	public void onXgTypeFailed(String errorMsg);
}
