/*
 * Receives either a parsed Opinion list through showAffairInfo or an error text through
 * showError3.
 */
package com.belsario.business.mh.affair.callback;

import com.belsario.business.mh.affair.model.Opinion;

/**
* <p>Title: 意见列表回调</p>
 */
public interface AffairInfoCallback {
	/**
	 * 显示意见列表
	 * @param info
	 */
	public void showAffairInfo(Opinion info);
	
	public void showError3(String error);
}
