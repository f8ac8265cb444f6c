package com.belsario.business.mh.affair.callback;

/**
 * <p>Title: 事务流程处理回调</p>
 */
public interface FlowActionCallback {
	
	/**
	 * 显示错误信息
	 * @param error
	 */
	public void showError(String error);
	/**
	 * 显示完成状态
	 */
	public void showDone();
}
