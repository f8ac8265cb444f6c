/*
 * Receives the getdoBackFlow outcome from DoBackFlowConn: onSuccess, or showError4 with a message.
 */
package com.belsario.business.mh.affair.callback;

/**
* <p>Title: 退回回调接口</p>
 */
public interface DoBackFlowCallback {
	public void onSuccess();
	public void showError4(String error);
}
