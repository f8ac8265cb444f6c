/*
 * Loads the to-do affair list page by page, adding each page to both its own items list and the
 * adapter, while a subclass supplies the screens through the abstract show and hide methods.
 * loadFirstPage creates the list and adapter and sends the first request; showTodoList handles the
 * reply and advances page only on success, so after a failure loadMore or refreshAffairs asks for
 * the same page again. requesting stops loadMore from starting a second request while one is
 * pending.
 */
package com.belsario.business.mh.affair.controller;

import com.belsario.Callback;
import com.belsario.business.mh.affair.model.AffairDetail;
import com.belsario.business.mh.affair.model.AffairPage;
import com.belsario.business.mh.affair.callback.TodoListCallback;
import com.belsario.business.mh.affair.conn.TodoListConn;
import com.belsario.AppBaseActivity;
import com.belsario.business.mh.affair.view.adapter.AffairListAdapter;
import com.belsario.business.mh.affair.view.mhAffairsDetailPage;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事务列表的基类。
 * 请求失败时 loadFailed 置为 true，之后调用 loadMore() 或 refreshAffairs() 会重新请求当前页。
 */
public abstract class mhAffairsListFun extends AppBaseActivity implements TodoListCallback, Callback{

	/**
	 * True while fewer items are held than the reply's total count, which is when the show-more
	 * control is displayed.
	 */
	private boolean loading = false;

	private boolean refreshing = false;

	private int page = 1;

	/**
	 * Copy of page after each successful load, restored by restorePage; resetToFirstPage leaves it
	 * unchanged.
	 */
	private int savedPage = 0;

	private int pageSize = 10;

	private AffairListAdapter adapter = null;
	private List items = null;

	private int selectedPosition = 0;

	private int totalCount = 0;

	public mhAffairsListFun() {
		registerCallback(this);
	}

	public void openDetail(int i) {
	    
	    String title = ((AffairDetail) items.get(i)).getTitle();
	    String id = ((AffairDetail) items.get(i)).getId();
	    String tableName = ((AffairDetail) items.get(i)).getTableName();
	    
        Map<String, String> map = new HashMap<String, String>();

        map.put("AffairsTitle", title);   // 标题
        map.put("AffairsID", id);  // ID

        map.put("AffairsTableName", tableName);  // 表名
        openPage(mhAffairsDetailPage.class, map, false);
	    
	    
	}


	
	private boolean scrolling = false;

	/**
	 * A null page fails with the empty view; a page reporting zero pages or zero total fails with
	 * the load-error view.
	 */
	@Override
	public void showTodoList(AffairPage todoList) {
		if (todoList == null) {
			showEmpty();
			requesting = false;
			loadFailed = true;
			return;
		}

		if (todoList.getPageCount() == 0 || todoList.getTotalCount() == 0) {
			showLoadError();
			requesting = false;
			loadFailed = true;
			return;
		}

		hideLoadingView();
		requesting = false;
		List list = todoList.getList();
		if (list != null) {
			// A refresh empties the adapter and items first, so the list restarts from this reply.
			if (isRefreshing()) {
				refreshAdapter();
				clearItems();
				setRefreshing(false);
			}

	
			if (adapter != null) {
				appendItems(list);
				// Example with total 25 and 10 rows per page: after pages 1 and 2 items hold 10
				// and 20, so loading stays true; after page 3 they hold 25, loading turns false
				// and page becomes 4.
				if (getItems().size() < todoList.getTotalCount()) {
					setLoading(true);
					Logger.debug("dev","显示“显示更多”按钮~~~~~~~~~");
				} else {
					setLoading(false);
					Logger.debug("dev","不显示“显示更多”按钮~~~~~~~~~~");
				}
				adapter.addAll(list);
				showContent();
				nextPage();
			}
		}
		loadFailed = false;
		
	}

	@Override
	public void showError(String msg) {
		Logger.debug("getAffairsListErr111111", "msg = " + msg);
		requesting = false;
		loadFailed = true;
		showToast(this, msg);
		showEmpty();
	}
	
	/**
	 * Does nothing before loadFirstPage or after onDestroy, when items is null.
	 */
	public void appendItems(List list) {
		if (list == null || items == null) {
			return;
		}
		int size = list.size();
		for (int i = 0; i < size; i++) {
			items.add((AffairDetail) list.get(i));
		}
	}
	
    private boolean requesting = false;

	private boolean loadFailed = false;

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public abstract void showContent();

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	public void back() {
	    backView();
	}

	public abstract void showEmpty();

	public abstract void showLoadError();

	public abstract void showLoading();

	public abstract void hideLoadingView();
	
	/**
	 * Creates the list and adapter only if missing, so a second call keeps existing rows and asks
	 * for the current page.
	 */
	public void loadFirstPage() {
		if (items == null) {
			items = new ArrayList();
		}

		if (adapter == null) {
			adapter = new AffairListAdapter(this);
		}
			requestAffairs();
	}

	public void requestAffairs() {
		new TodoListConn(this, getPage(), pageSize,
				this, ServerConfig.getServerAddress(this) + "/zftal-mobile/webservice/oa/EmailInformationXMLService", AppConfig.getRequestKey(getApplicationContext()));
	}

	public void loadMore() {
		if (requesting) {
			return;
		}

		requesting = true;
		// 上次请求失败时重新请求当前页，否则请求下一页
		if (loadFailed) {
			showLoading();
			loadFailed = false;
		}
		requestAffairs();
	}

	/**
	 * Only acts after a failure, and unlike loadMore it does not set requesting.
	 */
	public void refreshAffairs() {
		if (loadFailed) {
			loadFailed = false;
			requestAffairs();
		}
	}

	public int getPage() {
		return page;
	}

	public void nextPage() {
		page++;
		savedPage = page;
	}

	public void restorePage() {
		page = savedPage;
	}

	public void resetToFirstPage() {
		page = 1;
	}

	public List getItems() {
		return items;
	}

	/**
	 * With the adapter gone, a reply arriving afterwards adds no rows.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		adapter = null;
		items = null;
	}

	public void clearItems() {
		if (items != null) {
			items.clear();
		}
	}

	public void refreshAdapter() {
		if (adapter != null) {
			adapter.clear();
		}
	}

	public boolean isLoading() {
		return loading;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public AffairListAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Needs an adapter, which exists only between loadFirstPage and onDestroy.
	 */
	public void notifyDataChanged() {
		adapter.notifyDataSetChanged();
	}

	public boolean isLoadFailed() {
		return loadFailed;
	}

}
