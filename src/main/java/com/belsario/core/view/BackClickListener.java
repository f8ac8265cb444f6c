package com.belsario.core.view;

import android.view.View;

/**
 * 返回的回调：CommonTopBackBar 的返回按钮调用 onBackClick，
 * BackConfirmDialog 的两个按钮调用 onDialogConfirm / onDialogCancel。
 * 实现类只实现自己用到的方法。
 */
public interface BackClickListener {
	/** 顶部返回栏的返回按钮被点击 */
	default void onBackClick(View v) {
	}

	/** 退出确认对话框：确定 */
	default void onDialogConfirm() {
	}

	/** 退出确认对话框：取消 */
	default void onDialogCancel() {
	}
}
