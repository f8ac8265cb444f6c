/*
 * Handles pull-to-refresh by resetting paging and requesting page 0. pageIndex is set to -1 so
 * requestPage's increment yields 0. canLoadMore stays false until that page finishes.
 */
package com.belsario.af;

import com.belsario.core.view.OnRefreshListener;

class PageRefreshListener implements OnRefreshListener{
	final PageLoadListView listView;
	
	PageRefreshListener(PageLoadListView list_){
		listView = list_;
	}
	
	@Override
	public void onRefresh() {
		listView.pageIndex = -1;
		listView.canLoadMore = false;
		listView.lastPageReached = false;
		listView.requestPage();
	}
}
