/*
 * Exit confirmation dialog whose message comes from the constructor. OK and Cancel clicks go to a
 * BackClickListener as onDialogConfirm and onDialogCancel. Neither button dismisses the dialog
 * here, so the listener decides whether to close it.
 */
package com.belsario.core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belsario.core.R;

/**
 * 退出确认对话框：确定调用 BackClickListener.onDialogConfirm，取消调用 onDialogCancel
 */
public class BackConfirmDialog extends Dialog implements View.OnClickListener {
	private Button okButton = null;
	private Button cancelButton = null;
	private BackClickListener listener = null;

	public BackConfirmDialog(Context context, int theme, String message) {
		super(context, theme);
		setContentView(R.layout.exit_dialog);
		((TextView) findViewById(R.id.tv_exit_dialog_content)).setText(message);
		okButton = (Button) findViewById(R.id.bt_exit_dialog_ok);
		cancelButton = (Button) findViewById(R.id.bt_exit_dialog_cancel);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	public void setBackClickListener(BackClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, clicks are ignored and the dialog stays open.
		if (listener == null) {
			return;
		}
		if (v == okButton) {
			listener.onDialogConfirm();
		} else if (v == cancelButton) {
			listener.onDialogCancel();
		}
	}
}
