package com.belsario.notice.business.notice.callback;

import com.belsario.notice.business.notice.model.NoticeType;

import java.util.List;

/**
 * Jw通知分类
 */
public interface NoticeJwTypeCallback {
	/**
	 * 获取分类成功
	 * 
	 * @param types
	 */
	public void onJwTypeLoaded(List<NoticeType> types);

	/**
	 * 获取分类失败
	 * 
	 * @param errorMsg
	 */
	public void onJwTypeFailed(String errorMsg);
}
