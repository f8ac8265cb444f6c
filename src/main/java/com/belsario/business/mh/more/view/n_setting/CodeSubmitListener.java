/*
 * Callback through which the code screen passes the entered verification code to its host.
 */
package com.belsario.business.mh.more.view.n_setting;

/**
 * 类描述：验证码提交监听器
 */
public interface CodeSubmitListener {
	public void onCodeSubmit(String code);
}
