/*
 * Turns a row click on a PageLoadListView into an adapter index and passes it to the list's
 * callback.
 */
package com.belsario.af;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/***
 * 列表项点击：去掉下拉头部后换算成 adapter 中的索引，页脚和头部不回调
 */
class PageItemClickListener implements AdapterView.OnItemClickListener{
	final PageLoadListView listView;
	
	PageItemClickListener(PageLoadListView list_){
		listView = list_;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header rows come first in the ListView, so subtracting their count gives the adapter
		// index. For example, with one header, position 3 becomes item 2.
		int index = position - ((ListView)parent).getHeaderViewsCount();
		// A negative index (a header) or one at or past getCount (the footer) is dropped, as is
		// any click while the callback or adapter is null.
		if(listView.callback != null && listView.adapter != null && index >= 0 && index < listView.adapter.getCount()){
			listView.callback.onItemClick(listView, listView.adapter, index);
		}
	}
}
