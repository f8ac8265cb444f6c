/*
 * Routes taps on a PageLoadListView: a tap on the full-page loading view restarts loading from the
 * start, and a tap on any other view using this listener asks for the next page.
 */
package com.belsario.af;

import android.view.View;
import android.view.View.OnClickListener;

/***
 * 点击整页加载视图重新加载第0页，点击页脚加载下一页
 */
class PageLoadRetryClickListener implements OnClickListener{
	final PageLoadListView listView;
	
	PageLoadRetryClickListener(PageLoadListView list_){
		listView = list_;
	}
	
	@Override
	public void onClick(View v) {
		if(v == listView.loadingView){
			// startLoading ignores the tap while page 0 is loading.
			listView.startLoading();
		}else{
			listView.onLoadMore();
		}
	}
}
