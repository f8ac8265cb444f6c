package com.belsario.notice.business.notice.callback;

import com.belsario.notice.business.notice.model.NoticeType;

import java.util.List;

/**
 * Yx通知分类
 */
public interface NoticeYxTypeCallback {
	/**
	 * 获取分类成功
	 * 
	 * @param types
	 */
	public void onYxTypeLoaded(List<NoticeType> types);

	/**
	 * 获取分类失败
	 * 
	 * @param errorMsg
	 */
	public void onYxTypeFailed(String errorMsg);
}
