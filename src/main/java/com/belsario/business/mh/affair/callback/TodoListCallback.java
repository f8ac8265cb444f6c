package com.belsario.business.mh.affair.callback;

import com.belsario.business.mh.affair.model.AffairPage;

/**
* <p>Title: 待办事务列表处理回调</p>
 */
public interface TodoListCallback {
	/**
	 * 显示待办事务列表
	 * @param page
	 */
	public void showTodoList(AffairPage page);
	
	/**
	 * Receives either a server or network error text or a fixed message when the response could
	 * not be read.
	 */
	public void showError(String error);
}
