package com.belsario.af;

import android.widget.BaseAdapter;

/***
 * PageLoadListView 的回调
 */
public interface PageLoadCallback{
	/*
	 * 请求第 pageIndex 页（从0开始），把数据加入 adapter 后调用 finishLoading
	 */
	void loadPage(PageLoadListView listView, BaseAdapter adapter, int pageIndex);
	
	/*
	 * 点击了 adapter 中第 index 项
	 */
	void onItemClick(PageLoadListView listView, BaseAdapter adapter, int index);
}
