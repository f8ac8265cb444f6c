/*
 * Update notice dialog on the shared base layout, with a fixed title and fixed button labels.
 * Clicks go only to DialogCloseListener's confirm and cancel methods, and key presses go to
 * DialogBackListener. Neither closes the dialog, which callers do with closeDialog. Setting the
 * message shows the dialog.
 */
package com.belsario.core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import com.belsario.core.R;

/**
 * 版本更新公告对话框：公告内容和“更 新”“取 消”两个按钮，
 * 按钮交给 DialogCloseListener，按键交给 DialogBackListener。
 */
public class NoticeDialog extends Dialog implements View.OnClickListener {
	private TextView messageView = null;
	private Button okButton = null;
	private Button cancelButton = null;
	private DialogCloseListener closeListener = null;
	private DialogBackListener backListener = null;

	public NoticeDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.base_dialog);
		((TextView) findViewById(R.id.tv_base_dialog_title)).setText("版本更新");
		// The body stub inflates into the message view and is replaced by it, so this can run only
		// once.
		messageView = (TextView) ((ViewStub) findViewById(R.id.vs_base_dialog_body)).inflate();
		okButton = (Button) findViewById(R.id.bt_base_dialog_ok);
		cancelButton = (Button) findViewById(R.id.bt_base_dialog_cancel);
		okButton.setText("更 新");
		cancelButton.setText("取 消");
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// Outside touches do not close the notice.
		setCanceledOnTouchOutside(false);
	}

	/**
	 * 设置公告内容并显示对话框
	 */
	public void setMessage(String message) {
		messageView.setText(message);
		if (!isShowing()) {
			show();
		}
	}

	public void setCloseListener(DialogCloseListener listener) {
		closeListener = listener;
	}

	public void setBackListener(DialogBackListener listener) {
		backListener = listener;
	}

	/** 关闭对话框 */
	public void closeDialog() {
		dismiss();
	}

	@Override
	public void onClick(View v) {
		// Without a close listener, the buttons do nothing and the dialog stays open.
		if (closeListener == null) {
			return;
		}
		if (v == okButton) {
			closeListener.onUpdateConfirm();
		} else if (v == cancelButton) {
			closeListener.onUpdateCancel();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A true return from the back listener consumes the key; otherwise the default key
		// handling runs.
		if (backListener != null && backListener.onNoticeKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
