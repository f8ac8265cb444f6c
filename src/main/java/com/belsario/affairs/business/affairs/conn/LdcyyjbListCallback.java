/*
 * Receives the result of loading common opinions: an Opinion model through onOptions, or a message
 * through onLdcyyjbResult.
 */
package com.belsario.affairs.business.affairs.conn;

import com.belsario.business.mh.affair.model.Opinion;

/**
 * <p>Title: 常用意见列表回调</p>
 */
public interface LdcyyjbListCallback {
	public void onOptions(Opinion options);

	public void onLdcyyjbResult(String message);
}
