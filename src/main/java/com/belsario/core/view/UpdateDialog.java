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
 * 检查更新对话框：提示内容和“更 新”“取 消”两个按钮，
 * 按钮交给 UpdateDialogListener，按键交给 UpdateDialogCallback。
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {
	private TextView messageView = null;
	private Button okButton = null;
	private Button cancelButton = null;
	private UpdateDialogListener listener = null;
	private UpdateDialogCallback callback = null;

	public UpdateDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.base_dialog);
		((TextView) findViewById(R.id.tv_base_dialog_title)).setText("版本更新");
		messageView = (TextView) ((ViewStub) findViewById(R.id.vs_base_dialog_body)).inflate();
		okButton = (Button) findViewById(R.id.bt_base_dialog_ok);
		cancelButton = (Button) findViewById(R.id.bt_base_dialog_cancel);
		okButton.setText("更 新");
		cancelButton.setText("取 消");
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		setCanceledOnTouchOutside(false);
	}

	/**
	 * 设置提示内容并显示对话框
	 */
	public void setMessage(String message) {
		messageView.setText(message);
		if (!isShowing()) {
			show();
		}
	}

	public void setListener(UpdateDialogListener listener) {
		this.listener = listener;
	}

	public void setCallback(UpdateDialogCallback callback) {
		this.callback = callback;
	}

	/** 关闭对话框 */
	public void close() {
		dismiss();
	}

	@Override
	public void onClick(View v) {
		if (listener == null) {
			return;
		}
		if (v == okButton) {
			listener.onUpdateConfirm();
		} else if (v == cancelButton) {
			listener.onUpdateCancel();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (callback != null && callback.onDialogKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
