/*
 * Shows a platform AlertDialog titled 提示 with the message and one 确定 button; its null listener
 * means a tap only closes the dialog.
 */
package com.belsario.core.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 提示对话框
 */
public class DialogHelper {

	private Context context;

	public DialogHelper(Context context) {
		this.context = context;
	}

	/**
	 * 显示一条提示，带"确定"按钮
	 */
	public void showMessage(Context context, String message) {
		new AlertDialog.Builder(context).setTitle("提示").setMessage(message)
				.setPositiveButton("确定", null).show();
	}
}
