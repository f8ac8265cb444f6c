/*
 * Non-cancelable dialog showing a fixed progress layout in the ProgressHUD style; the back key
 * does not close it, so callers must dismiss it.
 */
package com.belsario.core.view;

import android.app.Dialog;
import android.content.Context;

import com.belsario.core.R;

/**
 * 加载中对话框（转圈和“加载中...”）
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context, R.style.ProgressHUD);
		setContentView(R.layout.progress_hud);
		setCancelable(false);
	}
}
