/*
 * Delivers the list of flows fetched before a submit, or an error message instead.
 */
package com.belsario.affairs.business.affairs.conn;

import java.util.List;

/**
 * <p>Title: 提交前取流向的回调</p>
 */
public interface SubmitBeforeCallback {
	/**
	 * 流向列表（AffairFlow）
	 */
	public void onFlowList(List flowList);

	public void onError(String message);
}
