/*
 * Single-method callback that receives the clicked View; it holds no behavior.
 */
package com.belsario.core.view;

import android.view.View;

/**
 * AttachmentDialog 确定按钮的回调
 */
public interface OkClickListener {
	void onMyAlertDialogOkClick(View view);
}
