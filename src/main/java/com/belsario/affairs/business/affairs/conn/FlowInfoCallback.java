/*
 * Callback of loading the flow steps: onFlowList receives the step list, and onFlowError receives
 * a message when loading fails.
 */
package com.belsario.affairs.business.affairs.conn;

import java.util.List;

/**
 * <p>Title: 流程步骤回调</p>
 */
public interface FlowInfoCallback {
	/**
	 * 步骤列表（AffairFlowEntry）
	 */
	public void onFlowList(List flowList);

	public void onFlowError(String message);
}
