/*
 * Callback that receives MyScrollView's new and previous horizontal and vertical scroll offsets.
 */
package com.belsario.vote.business.vote.view.custom;

/**
 * MyScrollView 滚动位置变化的回调
 */
public interface ScrollListener {
	void onScrollChanged(int l, int t, int oldl, int oldt);
}
