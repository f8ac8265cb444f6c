/*
 * Receives SmsCodeTask results, both sends and checks: the raw reply or an error message.
 */
package com.belsario.business.mh.login.callback;

/**
 * 密码找回短信验证码-回调函数
 */
public interface SmsCodeCallback {

	public void onSmsSent(String message);

	public void onSmsError(String message);
}
