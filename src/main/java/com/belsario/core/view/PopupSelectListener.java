package com.belsario.core.view;

/**
 * SelectPopup 的回调
 */
public interface PopupSelectListener {
	/** 选中了第 index 项 */
	void onItemSelected(int index);

	/** 弹出框关闭 */
	void onDismiss();
}
