package com.belsario.notice.business.notice.callback;

import com.belsario.notice.business.notice.model.NoticeType;

import java.util.List;

/**
 * Lx通知分类
 */
public interface NoticeLxTypeCallback {
	/**
	 * 获取分类成功
	 * 
	 * @param types
	 */
	public void onLxTypeLoaded(List<NoticeType> types);

	/**
	 * 获取分类失败
	 * 
	 * @param errorMsg
	 */
	public void onLxTypeFailed(String errorMsg);
}
