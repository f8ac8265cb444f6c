/*
 * NoticeDialog subclass whose setters adapt other listener types to the parent's listeners.
 */
package com.belsario.core.view;

import android.content.Context;

/**
 * 检查更新对话框：与版本更新公告对话框（NoticeDialog）相同的提示内容和“更 新”“取 消”两个按钮，
 * 按钮交给 UpdateDialogListener，按键交给 UpdateDialogCallback。
 */
public class UpdateDialog extends NoticeDialog {

	public UpdateDialog(Context context, int theme) {
		super(context, theme);
	}

	public void setListener(UpdateDialogListener listener) {
		setCloseListener(listener);
	}

	public void setCallback(UpdateDialogCallback callback) {
		// The method reference turns the callback's onDialogKeyDown into the DialogBackListener
		// the parent expects.
		setBackListener(callback::onDialogKeyDown);
	}

	public void close() {
		closeDialog();
	}
}
