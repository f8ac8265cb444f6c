/*
 * Negative-button listener of the get-code confirmation dialog; its body is empty, so choosing
 * cancel sends no code request.
 */
package com.belsario.business.mh.more.view.n_setting;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 类描述：取消获取验证码
 */
class CancelClickListener implements OnClickListener {

	final GetCodeClickListener owner;

	CancelClickListener(GetCodeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		// 暂不做任何事情
	}
}
