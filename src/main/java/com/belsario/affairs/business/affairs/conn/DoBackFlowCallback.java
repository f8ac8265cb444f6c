/*
 * Callback of sending an affair back: onBackFlowSuccess on success, or onBackFlowResult with a
 * message text.
 */
package com.belsario.affairs.business.affairs.conn;

/**
 * <p>Title: 退回回调</p>
 */
public interface DoBackFlowCallback {
	public void onBackFlowSuccess();

	public void onBackFlowResult(String message);
}
