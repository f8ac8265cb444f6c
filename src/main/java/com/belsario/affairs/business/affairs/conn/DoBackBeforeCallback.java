/*
 * Callback of the check made before an affair is sent back: onBackSuccess when it may go back,
 * onBackError otherwise.
 */
package com.belsario.affairs.business.affairs.conn;

/**
 * <p>Title: 退回前检查的回调</p>
 */
public interface DoBackBeforeCallback {
	public void onBackSuccess();

	/**
	 * 不能退回时的说明，或请求失败的信息
	 */
	public void onBackError(String message);
}
