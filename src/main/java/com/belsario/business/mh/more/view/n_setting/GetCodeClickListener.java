/*
 * Handles the top-bar next button of PhoneInputFragment by building a new confirmation dialog on
 * each tap; confirm goes to ConfirmClickListener, which reads the typed value through this
 * object's fragment, and cancel goes to CancelClickListener.
 */
package com.belsario.business.mh.more.view.n_setting;

import android.view.View;
import android.view.View.OnClickListener;

import com.belsario.core.view.AlertDialog;

/**
 * 类描述：内部监听类 弹出对话框
 */
class GetCodeClickListener implements OnClickListener {
	final PhoneInputFragment fragment;

	GetCodeClickListener(PhoneInputFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		AlertDialog dialog = new AlertDialog(
				fragment.getActivity());

		dialog.builder().setTitle("获取验证码")
				.setMsg("我们将会向您的手机发送验证码,继续?")
				.setPositiveButton("确定",
						new ConfirmClickListener(this))
				.setNegativeButton("取消",
						new CancelClickListener(this)).show();
	}
}
