/*
 * Delivers one page of to-do affairs, or an error message instead.
 */
package com.belsario.affairs.business.affairs.conn;

import com.belsario.business.mh.affair.model.AffairPage;

/**
 * <p>Title: 待办事务列表回调</p>
 */
public interface TodoTaskListCallback {
	public void onTodoList(AffairPage result);

	public void onError(String message);
}
