/*
 * Builds the page for one scenery column and also serves as that page's grid adapter, loader and
 * click handler. Pages of 10 pictures are requested through SchoolListConn, starting at page 1.
 * Each successful reply appends to items and updates currentPage and totalPages, and scrolling to
 * the end requests the next page until the last one has arrived. The loading view is shown only
 * while the grid is empty, so later pages load without it, and a failure after the first page
 * leaves the pictures in place. Tapping a picture opens the detail screen with every loaded
 * picture.
 */
package com.belsario.schoolscenery.business.schoolscenery.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.business.mh.newschoolscenery.model.BitmapCache;
import com.belsario.business.mh.newschoolscenery.model.RequestQueueHolder;
import com.belsario.business.mh.schoolscenery.conn.SceneryCallback;
import com.belsario.business.mh.schoolscenery.conn.impl.SchoolListConn;
import com.belsario.business.mh.schoolscenery.model.NewsItem;
import com.belsario.business.mh.schoolscenery.model.SceneryListResult;
import com.belsario.business.mh.schoolscenery.view.HomePageSchoolSceneryDetail;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.view.PageInnerLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个风光分类的页面（page_schoolscenerylist）：两列图片，每次取一页 10 张，滑到底取下一页；
 * 点击图片打开 HomePageSchoolSceneryDetail（extras urls、titles、pos）
 */
class SceneryGrid extends BaseAdapter implements SceneryCallback, AdapterView.OnItemClickListener,
		AbsListView.OnScrollListener, View.OnClickListener {
	private final SchoolSceneryListPage page;
	private final String columnId;
	private final View view;
	private final PageInnerLoadingView loadingView;
	private final GridView gridView;
	private final ImageLoader imageLoader;
	private final List items = new ArrayList();
	/**
	 * Number of the last page received; 0 before any reply, so the first request asks for page 1.
	 */
	private int currentPage = 0;
	/**
	 * 1 until the first reply supplies the real page count.
	 */
	private int totalPages = 1;
	/**
	 * True while a request is pending, which stops onScroll from requesting the same page again as
	 * scroll events repeat.
	 */
	private boolean loading = false;

	SceneryGrid(SchoolSceneryListPage page, String columnId, String name) {
		this.page = page;
		this.columnId = columnId;
		view = LayoutInflater.from(page).inflate(LayoutIds.page_schoolscenerylist, null);
		((TextView) view.findViewById(ViewIds.tv_sceneryTitle)).setText(name);
		loadingView = (PageInnerLoadingView) view.findViewById(ViewIds.ll_scenerylist_page_inner_loading);
		loadingView.setOnClickListener(this);
		gridView = (GridView) view.findViewById(ViewIds.gv_scenery);
		gridView.setAdapter(this);
		gridView.setOnItemClickListener(this);
		gridView.setOnScrollListener(this);
		// Each grid has its own ImageLoader over the shared request queue and the BitmapCache
		// instance.
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(page), BitmapCache.getInstance());
		gridView.setVisibility(View.GONE);
		loadNext();
	}

	View getView() {
		return view;
	}

	private void loadNext() {
		loading = true;
		if (items.isEmpty()) {
			loadingView.setVisibility(View.VISIBLE);
			loadingView.showStatus("", false, true);
		}
		// The page requested is always one past the last page received, so a retry after a failure
		// asks for the same number.
		new SchoolListConn(page, columnId, currentPage + 1, 10, this,
				ServerConfig.getServerUrl(page) + "/zftal-mobile/webservice/newmobile/MobileLoginXMLService", true);
	}

	@Override
	public void onLoaded(SceneryListResult data) {
		loading = false;
		// An empty first page means the column has no pictures: the status message stays and the
		// grid remains hidden.
		if (data.getCurrentPage() == 1 && data.getNews().isEmpty()) {
			loadingView.showStatus(page.getString(StringRes.str_tv_no_schoolscenery_data_text), false, false);
			return;
		}
		currentPage = data.getCurrentPage();
		totalPages = data.getTotalPages();
		items.addAll(data.getNews());
		notifyDataSetChanged();
		loadingView.hide();
		gridView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailed(String error) {
		loading = false;
		if (items.isEmpty()) {
			loadingView.showStatus(page.getString(StringRes.str_tv_get_data_err_text), false, false);
		}
	}

	@Override
	public void onClick(View v) {
		// A tap on the loading view retries only when it is not already loading.
		if (!loadingView.isLoading()) {
			loadNext();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Fires when the last item is visible: with 10 items, first visible 6 and 4 visible, 6 + 4
		// >= 10, so page 2 is requested when currentPage 1 is below totalPages.
		if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
				&& currentPage < totalPages) {
			loadNext();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The detail screen gets the picture paths and titles of all loaded items in grid order,
		// plus the tapped position as the starting index.
		String[] urls = new String[items.size()];
		String[] titles = new String[items.size()];
		for (int i = 0; i < items.size(); i++) {
			urls[i] = ((NewsItem) items.get(i)).getPicPath();
			titles[i] = ((NewsItem) items.get(i)).getTitle();
		}
		Intent intent = new Intent(page, HomePageSchoolSceneryDetail.class);
		intent.putExtra("urls", urls);
		intent.putExtra("titles", titles);
		intent.putExtra("pos", position);
		page.startActivity(intent);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled cell is given the new item's image URL and title, replacing what it
			// showed before.
			convertView = LayoutInflater.from(page).inflate(LayoutIds.adapter_sceneryimage, parent, false);
		}
		NewsItem item = (NewsItem) items.get(position);
		((NetworkImageView) convertView.findViewById(ViewIds.iv_sceneryImage)).setImageUrl(item.getPicPath(), imageLoader);
		((TextView) convertView.findViewById(ViewIds.tv_sceneryTitle)).setText(item.getTitle());
		return convertView;
	}
}
