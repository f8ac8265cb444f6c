/*
 * Forwards the list's load-more event to the owning PageLoadListView's onLoadMore.
 */
package com.belsario.af;

import com.belsario.core.view.OnMoreListener;

class PageMoreListener implements OnMoreListener{
	final PageLoadListView listView;
	
	PageMoreListener(PageLoadListView list_){
		listView = list_;
	}
	
	@Override
	public void onLoadMore() {
		listView.onLoadMore();
	}
}
