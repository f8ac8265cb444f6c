package com.belsario.business.mh.login.callback;

/**
 * 移动门户登录接口-回调函数
 */
public interface LoginCallback {
	/**
	 * 登录成功回调：用户信息与app_token
	 */
	public void onLoginSuccess(Object result, String token);

	/**
	 * 登录失败回调：服务器返回的提示
	 */
	public void onLoginError(String message);
}
