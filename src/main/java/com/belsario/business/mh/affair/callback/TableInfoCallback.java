package com.belsario.business.mh.affair.callback;

import com.belsario.business.mh.affair.model.AffairDetail;

/**
* <p>Title: 事务信息处理的回调</p>
 */
public interface TableInfoCallback {
	/**
	 * 显示事务具体信息
	 * @param task
	 */
	public void showAffairDetail(AffairDetail task);
	
	/**
	 * 显示错误信息
	 * @param message
	 */
	public void showError2(String message);
}
