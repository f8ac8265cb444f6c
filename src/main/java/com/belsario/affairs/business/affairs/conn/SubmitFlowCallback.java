/*
 * Reports whether submitting a flow succeeded, with a message on failure.
 */
package com.belsario.affairs.business.affairs.conn;

/**
 * <p>Title: 提交流程回调</p>
 */
public interface SubmitFlowCallback {
	public void onSubmitFlowSuccess();

	public void onSubmitFlowError(String message);
}
