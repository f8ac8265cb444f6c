/*
 * Callback through which the code screen asks its host to send the code again.
 */
package com.belsario.business.mh.more.view.n_setting;

/**
 * 类描述：重新发送验证码监听器
 */
public interface ResendListener {
	public void onResendCode();
}
