package com.belsario.core.view;

/**
 * UpdateDialog 两个按钮的回调
 */
public interface UpdateDialogListener {
	/** 更新 */
	void onUpdateConfirm();

	/** 取消更新 */
	void onUpdateCancel();
}
