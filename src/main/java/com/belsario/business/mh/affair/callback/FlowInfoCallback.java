package com.belsario.business.mh.affair.callback;

import java.util.List;

/**
* <p>Title: 事务步骤接口</p>
 */
public interface FlowInfoCallback {
	/**
	 * 显示步骤集合
	 * @param dataList
	 */
	public void showSteps(List dataList);
	
	/**
	 * 显示错误
	 * @param message
	 */
	public void showMessage(String message);
}
