package com.belsario.business.mh.login.callback;

/**
 * 门户票据-回调函数
 */
public interface TicketCallback {
	/**
	 * 获取成功：用户信息
	 */
	public void onTicketObject(Object object);

	/**
	 * 获取失败：失败提示
	 */
	public void onTicketString(String message);
}
