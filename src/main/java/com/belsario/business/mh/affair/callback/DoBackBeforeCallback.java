/*
 * Receives the getDoBackBefore outcome from DoBackBeforeConn: showSuccess, or showError with a
 * message.
 */
package com.belsario.business.mh.affair.callback;

/**
* <p>Title: 退回前检查的回调接口</p>
 */
public interface DoBackBeforeCallback {
	public void showSuccess();
	public void showError(String error);
}
