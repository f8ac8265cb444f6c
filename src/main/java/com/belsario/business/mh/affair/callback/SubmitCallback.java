package com.belsario.business.mh.affair.callback;

import java.util.List;

/**
* <p>Title: 事务提交接口</p>
* <p>Description: 提交事务,展示相关数据</p>
 */
public interface SubmitCallback {
	/**
	 * 显示提交结果
	 * @param message
	 */
	public void showMessage(String message);
	/**
	 * 显示步骤列表集合
	 * @param dataList
	 */
	public void showSteps(List dataList);
}
