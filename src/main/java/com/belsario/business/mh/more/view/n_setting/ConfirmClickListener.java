/*
 * Positive-button listener of the get-code dialog: it reads the input fragment's field through
 * GetCodeClickListener, trims it (" 123 " becomes "123") and passes it to that fragment's
 * PhoneSubmitListener, which asks the server for a code.
 */
package com.belsario.business.mh.more.view.n_setting;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 类描述：点击对话框确定时才需要获取手机验证码
 */
class ConfirmClickListener implements OnClickListener {

	final GetCodeClickListener dialogListener;

	ConfirmClickListener(GetCodeClickListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public void onClick(View v) {

		if (dialogListener.fragment.listener != null)
			dialogListener.fragment.listener.onPhoneSubmit(v,
					dialogListener.fragment.phoneInput.getText().toString().trim());

	}

}
