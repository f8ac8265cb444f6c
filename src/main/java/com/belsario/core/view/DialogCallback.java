package com.belsario.core.view;

import android.view.KeyEvent;

/**
 * MessageDialog 的按键回调
 */
public interface DialogCallback {
	/**
	 * 对话框显示时的按键
	 * @return true 表示已处理
	 */
	boolean onDialogKeyDown(int keyCode, KeyEvent event);
}
