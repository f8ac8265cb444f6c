package com.belsario.core.view;

import android.view.KeyEvent;

/**
 * NoticeDialog 的按键回调
 */
public interface DialogBackListener {
	/**
	 * 公告对话框显示时的按键
	 * @return true 表示已处理
	 */
	boolean onNoticeKeyDown(int keyCode, KeyEvent event);
}
