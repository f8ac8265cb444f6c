/*
 * Lists handled or finished affairs with paging, pull-to-refresh and a "more" footer, on top of
 * the inherited list controller. onCreate picks the list type from the title extra, wires the
 * list, footer and loading layout, starts the loading animation and calls loadList. The controller
 * then calls back into showListView, showEmptyView, hideListLoading and the more-hint hooks. These
 * switch between the full-screen loading layout and the list, and keep the footer present only
 * while hasMoreItems is true. listType is passed unchanged to every request, so refresh, paging
 * and retry all stay on the same list.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.LayoutIds;
import com.belsario.R;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.alreadyaffairs.business.alreadyaffairs.controller.AlreadyAffairsListFun;
import com.belsario.core.view.MyListView;
import com.belsario.core.view.OnMoreListener;
import com.belsario.core.view.OnRefreshListener;

/**
 * 已办事宜 / 办结事宜列表页面
 * <p>应用中心的两个入口只传 title、StrName、url：标题为"办结事宜"时列出办结事宜（类型"2"），
 * 否则列出已办事宜（类型"1"）。每页10条，下拉刷新，"更多"加载下一页，点击一条打开详情。</p>
 */
public class AlreadyAffairsListPage extends AlreadyAffairsListFun implements View.OnClickListener,
		AdapterView.OnItemClickListener, OnMoreListener, OnRefreshListener {

	/** 办结事宜的标题 */
	private static final String SOLUTE_TITLE = "办结事宜";

	/**
	 * "1" for handled affairs; it becomes "2" only when the title extra is exactly SOLUTE_TITLE.
	 */
	private String listType = "1";
	private MyListView affairsList = null;
	private View moreView = null;
	private ImageView moreLoadingImage = null;
	private TextView moreText = null;
	private LinearLayout loadingLayout = null;
	private ImageView loadingImage = null;
	private TextView loadingText = null;
	private AnimationDrawable loadingAnimation = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.hompage_affairs_list);
		if (SOLUTE_TITLE.equals(getIntent().getStringExtra("title"))) {
			listType = "2";
		}

		affairsList = (MyListView) findViewById(ViewIds.homepage_lv_affairsList);
		affairsList.setDividerHeight(0);
		affairsList.setOnItemClickListener(this);
		affairsList.setOnMoreListener(this);
		affairsList.setOnRefreshListener(this);

		// Inflated without a parent; it is attached only as a list footer, in showListView.
		moreView = getLayoutInflater().inflate(LayoutIds.item_affairs_list_more, null);
		moreLoadingImage = (ImageView) moreView.findViewById(ViewIds.iv_affairs_list_more_loading);
		moreText = (TextView) moreView.findViewById(ViewIds.tv_affairs_list_more_text);
		moreView.setOnClickListener(this);

		loadingLayout = (LinearLayout) findViewById(ViewIds.homepage_ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingImage = (ImageView) loadingLayout.findViewById(ViewIds.iv_page_inner_loading);
		loadingText = (TextView) findViewById(ViewIds.tv_page_inner_loading_text);
		// The spinner is the image's background drawable; starting it here keeps it running during
		// the first request.
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
		loadingAnimation.start();

		loadList(listType);
	}

	@Override
	public void showListView() {
		affairsList.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		loadingAnimation.stop();
		// 还有下一页时显示"更多"
		if (hasMoreItems() && affairsList.getFooterViewsCount() == 0) {
			affairsList.addFooterView(moreView);
		} else if (!hasMoreItems() && affairsList.getFooterViewsCount() != 0) {
			affairsList.removeFooterView(moreView);
		}
		// The adapter is set on the first successful load only; later loads just notify it, which
		// keeps the scroll position.
		if (affairsList.getAdapter() == null) {
			affairsList.setAdapter(getAdapter());
		} else {
			notifyAdapterChanged();
		}
		affairsList.onRefreshComplete();
	}

	/**
	 * 请求失败：首次加载时在加载布局中提示，可点击重试；否则在"更多"中提示
	 */
	@Override
	public void hideListLoading() {
		// The loading layout is still visible only if no page has loaded yet, so this branch
		// handles a failed first load.
		if (loadingLayout.getVisibility() == View.VISIBLE) {
			loadingAnimation.stop();
			loadingImage.setVisibility(View.GONE);
			loadingText.setText(getString(StringRes.str_tv_get_data_err_text));
		} else {
			affairsList.onRefreshComplete();
			// A failed pull-to-refresh clears the refreshing flag and calls restorePage, undoing
			// the resetPage done in onRefresh.
			if (isRefreshing()) {
				setRefreshing(false);
				restorePage();
			}
			moreLoadingImage.setVisibility(View.INVISIBLE);
			moreText.setText(getString(StringRes.str_tv_get_data_err_text));
		}
	}

	/**
	 * 没有事务
	 */
	@Override
	public void showEmptyView() {
		affairsList.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingAnimation.stop();
		loadingImage.setVisibility(View.GONE);
		loadingText.setText(getString(R.string.str_tv_no_already_affairs_text));
	}

	@Override
	public void showLoadMoreHint() {
		loadingImage.setVisibility(View.VISIBLE);
		loadingText.setText(getString(StringRes.str_tv_loading_text));
		loadingAnimation.start();
		moreLoadingImage.setVisibility(View.VISIBLE);
		moreText.setText(getString(StringRes.msg_loadWord));
	}

	@Override
	public void hideLoadMoreHint() {
		moreLoadingImage.setVisibility(View.INVISIBLE);
		moreText.setText(R.string.str_tv_affairs_more);
	}

	@Override
	public void onLoadMore() {
		// 还有下一页且上次请求成功时自动加载
		if (hasMoreItems() && !isIdle()) {
			moreLoadingImage.setVisibility(View.VISIBLE);
			moreText.setText(getString(StringRes.msg_loadWord));
			requestList(listType);
		}
	}

	@Override
	public void onRefresh() {
		// Skips a second refresh while one is running, so resetPage and requestList run once per
		// refresh.
		if (!isRefreshing()) {
			setRefreshing(true);
			resetPage();
			requestList(listType);
		}
	}

	@Override
	public void onClick(View v) {
		// The loading image is hidden both after a failed first load and in the empty state, so a
		// tap on the layout in either case retries.
		if (v.getId() == ViewIds.homepage_ll_page_inner_loading && !loadingImage.isShown()) {
			// 加载失败后点击重试
			onLoadMore(listType);
		} else if (v == moreView) {
			moreLoadingImage.setVisibility(View.VISIBLE);
			moreText.setText(getString(StringRes.msg_loadWord));
			// isIdle picks between onRefreshList and a plain requestList for the footer tap.
			if (isIdle()) {
				onRefreshList(listType);
			} else {
				requestList(listType);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 第0项为下拉刷新的头部
		int index = position - affairsList.getHeaderViewsCount();
		// Header rows shift positions, and the footer sits at index == size; for example, with one
		// header, position 1 maps to item 0 and the footer is ignored.
		if (index >= 0 && index < getItems().size()) {
			openDetail(index);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here and handed to back().
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
