/*
 * Dialog built on a shared base layout whose body stub becomes the message text. Button clicks go
 * to a RetryListener and key presses go first to a DialogCallback. Neither of these closes the
 * dialog, so callers dismiss it through close or closeDialog. Setting a message also shows the
 * dialog.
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
 * 提示对话框：一段消息和两个按钮（默认“设 置”“退 出”），
 * 按钮交给 RetryListener，按键交给 DialogCallback；关闭对话框由回调决定。
 */
public class MessageDialog extends Dialog implements View.OnClickListener {
	private TextView messageView = null;
	private Button okButton = null;
	private Button cancelButton = null;
	private RetryListener retryListener = null;
	private DialogCallback dialogCallback = null;

	public MessageDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.base_dialog);
		// inflate replaces the stub with its layout and returns that view; the stub is gone
		// afterwards, so this can run only once.
		messageView = (TextView) ((ViewStub) findViewById(R.id.vs_base_dialog_body)).inflate();
		okButton = (Button) findViewById(R.id.bt_base_dialog_ok);
		cancelButton = (Button) findViewById(R.id.bt_base_dialog_cancel);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// Outside touches are ignored; the back key still goes through onKeyDown.
		setCanceledOnTouchOutside(false);
	}

	/**
	 * 设置消息并显示对话框
	 */
	public void setMessage(String message) {
		messageView.setText(message);
		// The isShowing check lets the message change on a visible dialog without calling show
		// again.
		if (!isShowing()) {
			show();
		}
	}

	/** 同 setMessage */
	public void showMessage(String message) {
		setMessage(message);
	}

	/**
	 * 设置两个按钮的文字
	 */
	public void setButtons(String okText, String cancelText) {
		okButton.setText(okText);
		cancelButton.setText(cancelText);
	}

	/** 同 setButtons */
	public void setButtonText(String okText, String cancelText) {
		setButtons(okText, cancelText);
	}

	public void setRetryListener(RetryListener listener) {
		retryListener = listener;
	}

	public void setDialogCallback(DialogCallback callback) {
		dialogCallback = callback;
	}

	/** 同 setDialogCallback */
	public void setCallback(DialogCallback callback) {
		setDialogCallback(callback);
	}

	/** 关闭对话框 */
	public void close() {
		dismiss();
	}

	/** 同 close */
	public void closeDialog() {
		close();
	}

	@Override
	public void onClick(View v) {
		// With no listener, clicks do nothing and the dialog stays open.
		if (retryListener == null) {
			return;
		}
		if (v == okButton) {
			retryListener.onRetry();
		} else if (v == cancelButton) {
			retryListener.onExit();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A true return from the callback consumes the key; otherwise default handling runs, where
		// back may cancel the dialog.
		if (dialogCallback != null && dialogCallback.onDialogKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
