/*
 * Sends a tap on the no-code text to the fragment's ResendListener, looked up at click time; a
 * null listener makes the tap do nothing.
 */
package com.belsario.business.mh.more.view.n_setting;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 类描述：点没有验证码的时候调用的监听器
 */
class ResendClickListener implements OnClickListener {

	final VerifyCodeFragment fragment;

	ResendClickListener(VerifyCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// 重新发送验证码

		// 调用接口
		if (fragment.resendListener != null)
			fragment.resendListener.onResendCode();

	}
}
