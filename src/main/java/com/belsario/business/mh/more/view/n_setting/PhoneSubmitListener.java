package com.belsario.business.mh.more.view.n_setting;

import android.view.View;

/**
 * 类描述：手机号码提交监听器
 */
public interface PhoneSubmitListener {
	// 手机号码提交
	public void onPhoneSubmit(View v, String phone);
}
