/*
 * Backs a paged list of already-handled affairs. loadList creates the item list and the adapter,
 * then requests the current page. onTaskPage appends each returned page to both of them, sets
 * hasMore by comparing the number of items collected with the server total, and moves pageNo
 * forward. The requesting and idle flags decide whether onLoadMore and onRefreshList send another
 * request. openDetail opens the detail page with the tapped item's title, id and table name, using
 * the extra keys that the detail activity reads.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.controller;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.affair.model.AffairDetail;
import com.belsario.business.mh.affair.model.AffairPage;
import com.belsario.alreadyaffairs.business.alreadyaffairs.callback.PageCallback;
import com.belsario.alreadyaffairs.business.alreadyaffairs.callback.request.DoneListConn;
import com.belsario.alreadyaffairs.business.alreadyaffairs.view.AlreadyAffairsDetailPage;
import com.belsario.business.mh.affair.view.adapter.AffairListAdapter;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AlreadyAffairsListFun extends AppBaseActivity implements PageCallback {
	private boolean hasMore = false;
	private int pageNo = 1;
	/**
	 * Copies pageNo after each page is taken in; restorePage goes back to it.
	 */
	private int savedPageNo = 0;
	private int pageSize = 10;
	private AffairListAdapter adapter = null;
	private List items = null;
	private int totalCount = 0;
	private int loadedCount = 0;
	private boolean refreshing = false;
	private boolean pendingReload = false;
	private boolean requesting = false;
	/**
	 * True after a null, empty or failed response; false after a page with data.
	 */
	private boolean idle = false;
	
	private String affairType;
	public AlreadyAffairsListFun() {
		registerActivity(this);
	}

	public void openDetail(final int pos) {
		String affairTitle = ((AffairDetail) items.get(pos)).getTitle();
		String affairId = ((AffairDetail) items.get(pos)).getId();
		String affairTable = ((AffairDetail) items.get(pos)).getTableName();
		HashMap params = new HashMap();
		params.put("AffairsTitle", affairTitle);
		params.put("AffairsID", affairId);
		params.put("AffairsTableName", affairTable);
		// The type is the one from the most recent requestList call.
		params.put("type", affairType);
		startPage(AlreadyAffairsDetailPage.class, params, false);
	}

	public abstract void showListView();

	public abstract void hideListLoading();

	public abstract void showEmptyView();

	public abstract void showLoadMoreHint();

	public abstract void hideLoadMoreHint();

	@Override
	public void onTaskPage(AffairPage result) {
		// A null result ends the request and leaves the list idle, with no message shown.
		if (result == null) {
			hideListLoading();
			requesting = false;
			idle = true;
		} else if (result.getPageCount() == 0 || result.getTotalCount() == 0) {
			showEmptyView();
			requesting = false;
			idle = true;
		} else {
			hideLoadMoreHint();
			requesting = false;
			List list = result.getAffairList();
			if (list != null) {
				// On a refresh, the old rows are cleared first, so the new page replaces them and
				// is not added after them.
				if (isRefreshing()) {
					getAdapter().clearData();
					clearItems();
					setRefreshing(false);
				}
				// The page is appended and pageNo is advanced only when an adapter exists, which
				// means after loadList and before onDestroy.
				if (adapter != null) {
					appendItems(list);
					// With a total of 25 and a page size of 10, 20 items still set hasMore; after
					// the third page, 25 items clear it.
					if (getItems().size() < result.getTotalCount()) {
						setHasMore(true);
						Logger.log("zhc","显示“显示更多”按钮~~~~~~~~~");
					} else {
						setHasMore(false);
						Logger.log("zhc","不显示“显示更多”按钮~~~~~~~~~~");

					}
					adapter.addData(list);
					showListView();
					nextPage();
				}
			}
			idle = false;
		}
	}

	public void loadList(String type) {
		// Creates the list and the adapter only once and keeps them across later calls.
		if (items == null) {
			items = new ArrayList();
		}
		if (adapter == null) {
			adapter = new AffairListAdapter(this);
		}
		requestList(type);
	}

	public void appendItems(List list) {
		// Does nothing after onDestroy, because items is null by then.
		if (list != null && items != null) {
			int len = list.size();
			for (int i = 0; i < len; i++) {
				items.add((AffairDetail) list.get(i));
			}

		}
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public void setTotalCount(int count) {
		totalCount = count;
	}

	public void requestList(String type) {
		this.affairType = type;
		String url = new StringBuilder(String.valueOf(ServerConfig.getServerUrl(this)))
				.append("/zftal-mobile/webservice/oa/EmailInformationXMLService").toString();
		// The page number is read at the time of the request, so nextPage must already have run
		// for the previous page.
		new DoneListConn(this, getPageNo(), pageSize, this, url, type,
				AppConfig.getToken(getApplicationContext()));
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	public void back() {
		backView();
	}

	@Override
	public void onError(String msg) {
		Logger.log("getAffairsListErr111111", (new StringBuilder("msg = ")).append(msg).toString());
		requesting = false;
		idle = true;
		showMessage(this, msg);
		hideListLoading();
	}

	public void onLoadMore(String type) {
		// Returns at once while a load-more request is flagged as pending.
		if (requesting)
			return;
		requesting = true;
		// A request goes out only when the last response left the list idle.
		if (idle) {
			showLoadMoreHint();
			idle = false;
			requestList(type);
		}
	}

	public void onRefreshList(String type) {
		// Unlike onLoadMore, this does not check or set requesting.
		if (idle) {
			idle = false;
			requestList(type);
		}
	}

	public int getPageNo() {
		return pageNo;
	}

	public void nextPage() {
		// Called only after a page with data has been appended, so a failed request does not skip
		// a page.
		pageNo++;
		savedPageNo = pageNo;
	}

	public void restorePage() {
		pageNo = savedPageNo;
	}

	public void resetPage() {
		// Does not update savedPageNo, so restorePage can bring back the page number from before
		// the reset.
		pageNo = 1;
	}

	public List getItems() {
		return items;
	}

	public void clearItems() {
		if (null != items)
			items.clear();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the adapter and the list so that late callbacks skip appending.
		adapter = null;
		items = null;
	}

	public void clearAdapter() {
		if (null != adapter)
			adapter.clearData();
	}

	public boolean hasMoreItems() {
		return hasMore;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public AffairListAdapter getAdapter() {
		return adapter;
	}

	public void notifyAdapterChanged() {
		// Needs a non-null adapter, which exists only between loadList and onDestroy.
		adapter.notifyDataSetChanged();
	}

	public boolean isIdle() {
		return idle;
	}

}
