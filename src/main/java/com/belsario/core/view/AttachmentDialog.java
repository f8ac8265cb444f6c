/*
 * Confirmation dialog with a message and OK and Cancel buttons, built in the constructor, which
 * also handles both clicks itself. setData attaches any object, such as an index, that a listener
 * can read back through getData.
 */
package com.belsario.core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belsario.core.R;

/**
 * 附件下载确认对话框，可携带一个数据对象（如附件序号）
 */
public class AttachmentDialog extends Dialog implements View.OnClickListener {
	private TextView messageView = null;
	private Button okButton = null;
	private Button cancelButton = null;
	private OkClickListener okListener = null;
	private CancelClickListener cancelListener = null;
	private Object data = null;

	public AttachmentDialog(Context context) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.alert_base_dialog);
		messageView = (TextView) findViewById(R.id.tv_alert_base_content);
		okButton = (Button) findViewById(R.id.bt_alert_base_dialog_ok);
		cancelButton = (Button) findViewById(R.id.bt_alert_base_dialog_cancel);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	/**
	 * Takes a string resource id, not text.
	 */
	public void setMessage(int resId) {
		messageView.setText(resId);
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Object getData() {
		return data;
	}

	public void setOkClickListener(OkClickListener listener) {
		okListener = listener;
	}

	public void setCancelClickListener(CancelClickListener listener) {
		cancelListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v == okButton) {
			// OK dismisses before calling its listener. Cancel calls its listener without
			// dismissing, so closing is left to that listener, and with no cancel listener the
			// button has no effect.
			dismiss();
			if (okListener != null) {
				okListener.onMyAlertDialogOkClick(v);
			}
		} else if (v == cancelButton && cancelListener != null) {
			cancelListener.onMyAlertDialogCancelClick(v);
		}
	}
}
