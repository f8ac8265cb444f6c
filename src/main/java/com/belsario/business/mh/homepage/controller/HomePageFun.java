/*
 * Base activity for the paged home news list and its tab list. loadNewsList or refreshNewsList
 * sends a first-page NewsListRequest for the current tab id, guarded by the requesting flag.
 * onHomePageLoaded then builds or extends homePage and the NewsListAdapter. onNewsListFailed sets
 * needsReload so that retryLoad or retryNextPage can resend. loadNextPage requests the next 10
 * items after homePage's last index. Tab data arrives separately through onSubscribeLoaded and is
 * read by index.
 */
package com.belsario.business.mh.homepage.controller;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.homepage.callback.NewsListListener;
import com.belsario.business.mh.homepage.callback.SubscribeListListener;
import com.belsario.business.mh.homepage.callback.request.NewsListRequest;
import com.belsario.business.mh.homepage.model.HomePageData;
import com.belsario.business.mh.homepage.model.HomePageType;
import com.belsario.business.mh.homepage.model.NewsInfo;
import com.belsario.business.mh.homepage.model.RecommendInfo;
import com.belsario.business.mh.homepage.view.RecommendDetailPage;
import com.belsario.business.mh.homepage.view.adapter.NewsListAdapter;
import com.belsario.core.util.Loader;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.util.StringUtils;
import com.belsario.webmodule.view.WebModuleActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class HomePageFun extends AppBaseActivity implements
		SubscribeListListener, NewsListListener {
	private NewsListAdapter adapter = null;

	private Loader loader = null;

	private List recommends = null;

	/**
	 * Holds the accumulated list. It is replaced by a first page and merged with each later page.
	 * It is set to null by a hasMore reset and in onDestroy.
	 */
	public HomePageData homePage = null;

	/**
	 * A latch for loadNextPage. loadNextPage clears it on every attempt, and only a page with
	 * items or a failure callback sets it again.
	 */
	private boolean canLoadNextPage = true;

	/**
	 * Set when a reply was null or failed. reloadIfNeeded and retryNextPage consume it.
	 */
	private boolean needsReload = false;

	/**
	 * True from loadNewsList's send until either news-list callback runs, which blocks overlapping
	 * first-page requests.
	 */
	private boolean requesting = false;

	private int pageIndex = 1;

	private boolean refreshing = false;

	private boolean loadEnabled = true;

	private int total = 0;

	private List subscribeItems = null;

	private int itemCount = 0;

	private boolean loadFailed = false;

	/**
	 * The tab id being shown. loadNextPage reuses it for later pages.
	 */
	private String currentId = null;

	/**
	 * When set, the next page with items clears the adapter and drops homePage, so that page
	 * starts a fresh list.
	 */
	private boolean hasMore = false;

	public HomePageFun() {
		super();
		this.addView(this);
	}

	private void addItems(HomePageData homePage) {
		// Only the newly received page is copied into the adapter, by index up to getCount, so
		// getCount must not exceed the number of items.
		for (int i = 0; i < homePage.getCount(); i++) {
			NewsInfo item = (NewsInfo) homePage.getItems().get(i);
			adapter.addItem(item.getTitle(), item.getTime(), item.getIntroduce(), item.getLogoPath(), item.getDataSource());
		}
	}

	public abstract void showNewsList();

	private void reloadIfNeeded(String id) {
		// Clearing the flag first means each needsReload triggers at most one new first-page
		// request.
		if (needsReload) {
			this.needsReload = false;
			this.loadNewsList(id);
		}
	}

	public abstract void updateAdapter(NewsListAdapter adapter, boolean lastPage);

	public abstract void showEmpty();

	public abstract void showLoading();

	private void reload() {
		// Sends no request. It refreshes the adapter view only when the page has news or needs
		// appending, and marks the last page when hasNextPage is false.
		showLoading();
		boolean hasNews = homePage.hasNews();
		boolean hasNext = homePage.hasNextPage();
		boolean needsAppend = homePage.needsAppend();
		if (hasNews || needsAppend) {
			updateAdapter(adapter, !hasNext);
		}
	

	}

	public abstract void setLoading(boolean loading);

	public abstract void resetState();

	public abstract void showSubscribeItems();

	public abstract void showSubscribeEmpty();

	public abstract void clearList();

	public String getItemTitle(int index) {
		String title = "";

		// Returns "" while no tab list is loaded. An index outside the list throws from List.get.
		if (subscribeItems != null && subscribeItems.get(index) != null) {
			title = ((HomePageType) subscribeItems.get(index)).getTitle();
		}
		if (StringUtils.isEmpty(title)) {
		}

		return title;
	}

	public String getItemUrl(int index) {
		String url = "";

		// Same lookup as getItemTitle, but for the tab's url.
		if (subscribeItems != null && subscribeItems.get(index) != null) {
			url = ((HomePageType) subscribeItems.get(index)).getUrl();
		}

		if (StringUtils.isEmpty(url)) {
		}

		return url;
	}

	public void setItemCount(int count) {
		this.itemCount = count;
	}

	public void openItem(int index, int tag, String homepage_type) {
		// Tag 2 opens a news item's url in WebModuleActivity, and tag 1 opens a recommendation in
		// RecommendDetailPage. Any other tag, or an index outside the list, opens nothing.
		Map params = new HashMap();
		Class view = null;

		if (tag == 2) {
			// 打开新闻详情
			if (homePage.getItems().size() > index) {

				params.put("url", ((NewsInfo) homePage.getItems().get(index)).getUrl());
				params.put("homepagetype", homepage_type);
				view = WebModuleActivity.class;

			}
		} else if (tag == 1) {
			// 打开推荐信息
			if (index < recommends.size()) {
				RecommendInfo recommend = ((RecommendInfo) recommends
						.get(index));
				params.put("recommendId", recommend.getId());
				params.put("recommendTitle", recommend.getTitle());
				params.put("recommendFrom", "");
				params.put("recommendTime", "");
				view = RecommendDetailPage.class;
			}
		}
		if (view != null) {
			this.changeView(view, params, false);
		}

	}

	@Override
	public void onHomePageLoaded(HomePageData item) {
		requesting = false;
		// A null page counts as a failed load, and needsReload lets retryLoad resend it.
		if (item == null) {
			// 第一次加载未返回任何数据,标识可以重新加载
			needsReload = true;
			showNewsList();
		} else if (item.getCount() == 0 || item.getTotal() == 0) {
			showEmpty();
		} else {

			resetState();
			// The latch reopens only after a page that has items.
			canLoadNextPage = true;
			// 这是上次记录的hasMore记录
			if (isHasMore()) {
				this.getAdapter().clear();
				loader = new Loader(this);
				homePage = null;
				setHasMore(false);
			}
			// The first page, or the first page after onDestroy, builds a new adapter; a refresh
			// starts homePage again in the cleared adapter; later pages are merged into homePage.
			if (homePage == null || adapter == null) {
				homePage = item;
				if (adapter == null) {
					adapter = new NewsListAdapter(this);
				}
				loader = new Loader(this);
			} else {
				homePage = homePage.merge(item);
			}

			needsReload = false;

			// addItems gets item, not the merged homePage, so earlier pages are not added twice.
			this.addItems(item);
			reload();
		}
	}

	@Override
	public void onNewsListFailed(String message) {
		requesting = false;
		needsReload = true;
		this.contextUtil
				.showMessage(this, message);
		canLoadNextPage = true;
		setLoading(true);

		// The marker passed through by NewsListRequest selects the empty view. Any other failure
		// message shows the list view.
		if (message.equals("暂无资讯")) {
			showEmpty();
		} else {
			showNewsList();
		}
	}

	@Override
	public void onSubscribeLoaded(List items) {
		// A null list counts as a failure. An empty list is a successful load that shows the empty
		// view and leaves itemCount unchanged.
		if (items != null) {
			resetState();

			subscribeItems = items;

			if (items.size() == 0) {
				showSubscribeEmpty();
			} else {
				setItemCount(items.size());
				showSubscribeItems();
			}

			loadFailed = false;
		} else {
			loadFailed = true;
			showSubscribeEmpty();
		}

	}

	@Override
	public void onSubscribeFailed(String message) {
		loadFailed = true;
		this.contextUtil.showMessage(this, message);
		showSubscribeEmpty();
	}

	public void retryLoad(String newsId) {
		// needsReload is set just before reloadIfNeeded consumes it, so this always calls
		// loadNewsList. That call still sends nothing while a first-page request is pending.
		clearList();
		needsReload = true;
		reloadIfNeeded(newsId);
	}

	public void retryNextPage() {
		// Acts only after a null reply or a failure has set needsReload.
		if (needsReload) {
			needsReload = false;
			loadNextPage();
		}
	}

	public int getItemCount() {
		return itemCount;
	}

	public NewsListAdapter getAdapter() {
		return adapter;
	}

	public void setHasMore(boolean enable) {
		hasMore = enable;
	}

	public boolean isHasMore() {
		return hasMore;
	}

	public boolean isNeedsReload() {
		return needsReload;
	}

	public void notifyAdapterChanged() {
		adapter.notifyDataSetChanged();
	}

	public void loadNextPage() {
		// Example: if the last loaded index is 10, the request asks for start 11 with size 10. If
		// homePage is null or has no next page, nothing is sent and the latch stays closed until a
		// later callback reopens it.
		if (canLoadNextPage) {
			canLoadNextPage = false;
			if (homePage != null && homePage.hasNextPage()) {
				new NewsListRequest(currentId, homePage.getLastIndex() + 1, 10, this, ServerConfig.getServerUrl(this)
		                + "/zftal-mobile/webservice/newmobile/MobileLoginXMLService");
			}
		}
	}

	public void refreshNewsList(String id) {
		currentId = id;
		if (!requesting) {
			// The list is cleared here only when recommends is null. requestNewsList clears it
			// again before sending.
			if (recommends == null) {
				this.clearList();
			}
			loadNewsList(id);
		}
	}

	public void loadNewsList(String id) {
		currentId = id;
		if (!requesting) {
			requesting = true;
			requestNewsList(id);
		}
	}

	public void requestNewsList(String id) {
		// This skips the requesting guard. Callers that need the guard go through loadNewsList.
		clearList();
		new NewsListRequest(id, 1, 10, this, ServerConfig.getServerUrl(this)
                + "/zftal-mobile/webservice/newmobile/MobileLoginXMLService");

	}

	@Override
	protected void onDestroy() {
		// Dropping adapter and homePage makes the next page with items rebuild both from scratch.
		super.onDestroy();
		adapter = null;
		loader = null;
		recommends = null;
		homePage = null;
	}
}
