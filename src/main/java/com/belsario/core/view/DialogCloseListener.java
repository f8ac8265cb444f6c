package com.belsario.core.view;

/**
 * NoticeDialog（更新公告）两个按钮的回调
 */
public interface DialogCloseListener {
	/** 更新 */
	void onUpdateConfirm();

	/** 取消更新 */
	void onUpdateCancel();

	/*
	 * 以下三个是 LoadingActivity 带 @Override 的处理方法，NoticeDialog 不调用它们
	 */
	/** 不更新 */
	default void onUpdateSkip() {
	}

	/** 请求出错 */
	default void onRequestError(String message) {
	}

	/** 请求失败 */
	default void onRequestFailure(String message) {
	}
}
