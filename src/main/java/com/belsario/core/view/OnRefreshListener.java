/*
 * Called by MyListView when a pull past the header height is released.
 */
package com.belsario.core.view;

/**
 * MyListView 下拉刷新的回调
 */
public interface OnRefreshListener {
	void onRefresh();
}
