package com.belsario.business.oa.login.callback;

/**
 * 校园OA登录接口-回调函数
 */
public interface LoginCallback {
	/**
	 * 登陆成功回调函数
	 * 
	 * @param object
	 */
	public void onLoginSuccess(String object);

	/**
	 * 登陆失败回调
	 *
	 */
	public void onLoginFailure(String result);
}
