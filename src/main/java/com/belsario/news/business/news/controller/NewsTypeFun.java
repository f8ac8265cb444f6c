/*
 * Controller base for browsing news by type, one page per type. loadNewsTypes requests the
 * columns, and onSubscribeLoaded keeps those of type "0" as NewsType entries. Each entry sends its
 * own list requests and receives its own results. Results can arrive while their page is not
 * shown; they are stored, and the shown flag tells loadCurrentPageNews whether to draw them when
 * the user switches back. Paging runs through nextPage, which sets the start index, followed by
 * loadNewsList. A failed extra page sets forceLoadMore so that forceLoadMore() can request it
 * again.
 */
package com.belsario.news.business.news.controller;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.homepage.callback.NewsListListener;
import com.belsario.business.mh.homepage.callback.SubscribeListListener;
import com.belsario.business.mh.homepage.callback.request.NewsListRequest;
import com.belsario.business.mh.homepage.callback.request.NewsTabRequest;
import com.belsario.business.mh.homepage.model.HomePageData;
import com.belsario.business.mh.homepage.model.HomePageType;
import com.belsario.business.mh.homepage.model.NewsInfo;
import com.belsario.business.mh.homepage.view.adapter.NewsListAdapter;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.ServerConfig;
import com.belsario.news.business.news.view.NewsPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按类型浏览新闻的逻辑：新闻类型取自首页的资讯栏目（类型"0"），每个类型一页列表，每次取10条；
 * 子类负责显示
 */
public abstract class NewsTypeFun extends AppBaseActivity implements SubscribeListListener {
	/**
	 * Each list request asks for this many items, beginning at the type's start index.
	 */
	private static final int PAGE_SIZE = 10;

	private List newsTypes = new ArrayList();// 每个新闻类型的列表状态

	/**
	 * Index into newsTypes. setCurrentPage only records it; loadCurrentPageNews then draws or
	 * loads that page.
	 */
	private int currentPage = 0;

	public NewsTypeFun() {
		super();
		this.addView(this);
	}

	/**
	 * 一个新闻类型的列表：已取得的新闻、适配器和加载状态；也是该类型列表请求的回调
	 */
	private class NewsType implements NewsListListener {
		/**
		 * NONE means never requested, LOADING a first-page request in flight, LOADED success,
		 * EMPTY the server's no-news reply, and ERROR any other first-page failure.
		 */
		static final int NONE = 0, LOADING = 1, LOADED = 2, EMPTY = 3, ERROR = 4;
		final String name;
		final String columnId;
		HomePageData data = null;
		NewsListAdapter adapter = null;
		int state = NONE;
		boolean shown = false;// 最近的结果是否已显示在该页上（不在当前页时到达的结果，切换回来时再显示）
		int start = 1;// 下一次请求的第一条序号
		boolean loadingMore = false;
		boolean forceLoadMore = false;// 加载更多失败后，再次加载同一页

		NewsType(String name, String columnId) {
			this.name = name;
			this.columnId = columnId;
		}

		void request() {
			// A start above 1 marks an extra page, for example 11 after the first ten. The state
			// then stays LOADED so that the existing list remains on screen.
			loadingMore = start > 1;
			if (!loadingMore) {
				state = LOADING;
			}
			// The list request receives this NewsType as its listener, so each type's replies
			// update only that type.
			new NewsListRequest(columnId, start, PAGE_SIZE, this, ServerConfig.getServerUrl(NewsTypeFun.this)
					+ "/zftal-mobile/webservice/newmobile/MobileLoginXMLService");
		}

		boolean isCurrent() {
			// The check compares positions, so a result for type index 2 that arrives while
			// currentPage is 0 is stored but not drawn.
			return newsTypes.indexOf(this) == currentPage;
		}

		@Override
		public void onHomePageLoaded(HomePageData item) {
			if (item == null) {
				onNewsListFailed("");
				return;
			}
			boolean isNew = !loadingMore;
			if (loadingMore) {
				// merge combines the pages in data, while the adapter keeps its rows and only gets
				// the new page's rows appended by the loop below.
				data = data.merge(item);
				loadingMore = false;
			} else {
				data = item;
				// A first page replaces both data and the adapter, which drops the rows of any
				// earlier load.
				adapter = new NewsListAdapter(NewsTypeFun.this);
			}
			for (int i = 0; i < item.getItems().size(); i++) {
				NewsInfo news = (NewsInfo) item.getItems().get(i);
				adapter.addItem(news.getTitle(), news.getTime(), news.getIntroduce(),
						news.getLogoPath(), news.getDataSource());
			}
			state = LOADED;
			// shown is true only if the result is drawn now; otherwise loadCurrentPageNews draws
			// it on the next switch to this page.
			shown = isCurrent();
			if (isCurrent()) {
				if (isNew) {
					hideNewsListLoading();
				}
				showNewsList(adapter, isNew);
			}
		}

		@Override
		public void onNewsListFailed(String message) {
			// A failed extra page leaves state LOADED and start unchanged, so the retry asks for
			// the same page.
			if (loadingMore) {
				// 已有的列表保留，点击footer时重新加载这一页
				loadingMore = false;
				forceLoadMore = true;
			} else {
				// 服务器以"暂无资讯"表示该类型没有新闻
				state = "暂无资讯".equals(message) ? EMPTY : ERROR;
			}
			shown = isCurrent();
			if (isCurrent()) {
				if (state == EMPTY) {
					showNoNewsData();
				} else {
					showNewsListError();
				}
			}
		}
	}

	/**
	 * Callers rely on currentPage being a valid index; onSubscribeLoaded calls loadCurrentPageNews
	 * only after at least one type was added.
	 */
	private NewsType current() {
		return (NewsType) newsTypes.get(currentPage);
	}

	/**
	 * 加载新闻类型：登录用户取自己的栏目，否则取默认栏目
	 */
	public void loadNewsTypes() {
		showNewsTypeLoading();
		String url = ServerConfig.getServerUrl(this)
				+ "/zftal-mobile/webservice/newmobile/MobileLoginXMLService";
		// A logged-in user gets the one-argument request; otherwise an empty string is passed as
		// the extra argument.
		if (UserInfoData.initInstance(this).isLoggedIn()) {
			new NewsTabRequest(this, url);
		} else {
			new NewsTabRequest(this, "", url);
		}
	}

	public void reloadNewsTypes() {
		loadNewsTypes();
	}

	@Override
	public void onSubscribeLoaded(List items) {
		// Replaces every type, which discards their loaded lists and states.
		newsTypes.clear();
		for (int i = 0; items != null && i < items.size(); i++) {
			HomePageType type = (HomePageType) items.get(i);
			// Only columns whose type is "0" become pages, so a reply without such columns ends in
			// showNewsTypeError.
			if ("0".equals(type.getType())) {
				newsTypes.add(new NewsType(type.getTitle(), type.getColumnId()));
			}
		}
		if (newsTypes.isEmpty()) {
			showNewsTypeError();
			return;
		}
		hideNewsTypeLoading();
		// Always starts again on the first page after the types are reloaded.
		currentPage = 0;
		showNewsTypes();
		loadCurrentPageNews();
	}

	@Override
	public void onSubscribeFailed(String message) {
		showNewsTypeError();
	}

	public int getNewsTypeCount() {
		return newsTypes.size();
	}

	public String getNewsTypeName(int position) {
		return ((NewsType) newsTypes.get(position)).name;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	/**
	 * 显示当前页的新闻列表：第一次进入时加载第一页，已取得的结果未显示过时显示出来
	 */
	public void loadCurrentPageNews() {
		NewsType type = current();
		// Because && binds tighter than ||, a fresh load starts on a first visit, or when an error
		// arrived while another page was shown. An error already on screen is left for the user to
		// retry.
		if (type.state == NewsType.NONE || type.state == NewsType.ERROR && !type.shown) {
			reloadNewsList();
		} else if (!type.shown) {
			type.shown = true;
			if (type.state == NewsType.LOADING) {
				showNewsListLoading();
			} else if (type.state == NewsType.EMPTY) {
				showNoNewsData();
			} else {
				hideNewsListLoading();
				showNewsList(type.adapter, true);
			}
		}
	}

	/**
	 * 从第一条重新加载当前类型的新闻
	 */
	public void reloadNewsList() {
		NewsType type = current();
		// Resetting start to 1 makes request treat this as a first page, with state set to
		// LOADING, and clears any pending retry.
		type.start = 1;
		type.forceLoadMore = false;
		type.shown = true;
		showNewsListLoading();
		type.request();
	}

	/**
	 * 请求当前类型的新闻（从 nextPage 算出的序号起）
	 */
	public void loadNewsList() {
		current().request();
	}

	/**
	 * 下一页从已取得的最后一条之后开始
	 */
	public void nextPage() {
		NewsType type = current();
		// For example, if the data's last index is 10, the next request starts at 11. data is read
		// without a null check, so a page must already be loaded.
		type.start = type.data.getLastIndex() + 1;
	}

	public boolean isLoadingMore() {
		return current().loadingMore;
	}

	public boolean hasMoreNews() {
		NewsType type = current();
		// With nothing loaded (data null) there are no more pages.
		return type.data != null && type.data.hasNextPage();
	}

	public boolean isForceLoadMore() {
		return current().forceLoadMore;
	}

	/**
	 * 再次请求加载失败的那一页
	 */
	public void forceLoadMore() {
		// request reuses the current start, which still points at the failed page.
		current().forceLoadMore = false;
		loadNewsList();
	}

	/**
	 * 打开列表中该位置的新闻
	 */
	public void openNews(int position) {
		NewsType type = current();
		// Positions past the loaded items, such as a footer row, are ignored.
		if (type.data == null || position >= type.data.getItems().size()) {
			return;
		}
		NewsInfo news = (NewsInfo) type.data.getItems().get(position);
		Map params = new HashMap();
		params.put("newsId", news.getId());
		params.put("newsTitle", news.getTitle());
		params.put("newsFrom", news.getDataSource());
		params.put("newsTime", news.getTime());
		// The keys match the extras that NewsFun.loadNews reads.
		changeView(NewsPage.class, params, false);
	}

	public abstract void showNewsTypes();

	public abstract void showNewsList(NewsListAdapter adapter, boolean isNew);

	public abstract void showNewsTypeLoading();

	public abstract void hideNewsTypeLoading();

	public abstract void showNewsTypeError();

	public abstract void showNewsListLoading();

	public abstract void hideNewsListLoading();

	public abstract void showNewsListError();

	public abstract void showNoNewsData();
}
