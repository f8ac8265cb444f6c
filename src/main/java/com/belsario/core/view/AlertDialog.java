/*
 * Builds a confirm dialog from a layout whose title, message, two buttons and divider all start
 * hidden. builder must be called before any setter because it creates the Dialog and looks up the
 * views. Each setter reveals only the part it fills. Button clicks go through setButton, which
 * runs the caller's listener and then dismisses.
 */
package com.belsario.core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belsario.core.R;

/**
 * 确认对话框（iOS 风格），用法：new AlertDialog(ctx).builder().setTitle(..).setMsg(..)
 * .setPositiveButton(..).setNegativeButton(..).show()；点击按钮后对话框关闭。
 */
public class AlertDialog {
	private final Context context;
	private Dialog dialog = null;
	private TextView titleView = null;
	private TextView msgView = null;
	private Button negButton = null;
	private Button posButton = null;
	private View lineView = null;

	public AlertDialog(Context context) {
		this.context = context;
	}

	public AlertDialog builder() {
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(R.layout.view_alertdialog);
		titleView = (TextView) dialog.findViewById(R.id.txt_title);
		msgView = (TextView) dialog.findViewById(R.id.txt_msg);
		negButton = (Button) dialog.findViewById(R.id.btn_neg);
		posButton = (Button) dialog.findViewById(R.id.btn_pos);
		lineView = dialog.findViewById(R.id.img_line);
		// Everything starts hidden so that parts never set stay out of the layout.
		titleView.setVisibility(View.GONE);
		msgView.setVisibility(View.GONE);
		negButton.setVisibility(View.GONE);
		posButton.setVisibility(View.GONE);
		lineView.setVisibility(View.GONE);
		return this;
	}

	public AlertDialog setTitle(String title) {
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
		return this;
	}

	public AlertDialog setMsg(String msg) {
		msgView.setText(msg);
		msgView.setVisibility(View.VISIBLE);
		return this;
	}

	public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
		setButton(posButton, text, listener);
		return this;
	}

	public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
		setButton(negButton, text, listener);
		return this;
	}

	/**
	 * Wraps the listener so the dialog closes after it runs, even when it is null; calling a
	 * setter again replaces the wrapper.
	 */
	private void setButton(Button button, String text, final View.OnClickListener listener) {
		button.setText(text);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(v);
				}
				dialog.dismiss();
			}
		});
	}

	/**
	 * Visibility is checked at show time, so a button added after show does not bring in the
	 * divider.
	 */
	public void show() {
		// 两个按钮都有时显示中间的分隔线
		if (posButton.getVisibility() == View.VISIBLE && negButton.getVisibility() == View.VISIBLE) {
			lineView.setVisibility(View.VISIBLE);
		}
		dialog.show();
	}
}
