package com.belsario.core.view;

/**
 * MessageDialog 两个按钮的回调
 */
public interface RetryListener {
	/** 确定（重试、设置、下载）按钮被点击 */
	void onRetry();

	/** 取消（退出）按钮被点击 */
	void onExit();
}
