/*
 * Delivers a loaded affair detail, or an error message instead.
 */
package com.belsario.affairs.business.affairs.conn;

import com.belsario.business.mh.affair.model.AffairDetail;

/**
 * <p>Title: 事务详情回调</p>
 */
public interface TableInfoCallback {
	public void onDetail(AffairDetail detail);

	public void onDetailError(String message);
}
