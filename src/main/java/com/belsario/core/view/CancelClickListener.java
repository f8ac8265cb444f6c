package com.belsario.core.view;

import android.view.View;

/**
 * AttachmentDialog 取消按钮的回调
 */
public interface CancelClickListener {
	/**
	 * Single-method callback that receives the clicked View for a cancel action.
	 */
	void onMyAlertDialogCancelClick(View view);
}
