/*
 * Called by MyListView when scrolling stops on its last row.
 */
package com.belsario.core.view;

/**
 * MyListView 滚动到底部时的回调
 */
public interface OnMoreListener {
	void onLoadMore();
}
