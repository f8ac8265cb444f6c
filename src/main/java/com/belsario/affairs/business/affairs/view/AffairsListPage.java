/*
 * Pages through to-do affairs in a pull-to-refresh list, with a full-page loading layout on first
 * load and a "more" footer while another page exists. The inherited controller requests pages and
 * calls back showListView, showEmptyView and showNoMoreView. The page reads isLoading (another
 * page exists), isHasMore (set while a refresh is pending) and isNeedsReload to decide what to
 * show and what a click or scroll requests. Returning after AppState reports a new message reloads
 * from the first page.
 */
package com.belsario.affairs.business.affairs.view;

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
import com.belsario.affairs.business.affairs.controller.AffairsListFun;
import com.belsario.core.model.AppState;
import com.belsario.core.view.MyListView;
import com.belsario.core.view.OnMoreListener;
import com.belsario.core.view.OnRefreshListener;

/**
 * 待办事务列表页面（应用中心、推送消息打开）
 * <p>每页10条，下拉刷新，列表底部"更多"加载下一页；无数据时显示无待办事务提示，点击一条打开详情。</p>
 */
public class AffairsListPage extends AffairsListFun implements View.OnClickListener,
		AdapterView.OnItemClickListener, OnMoreListener, OnRefreshListener {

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

		affairsList = (MyListView) findViewById(ViewIds.homepage_lv_affairsList);
		affairsList.setDividerHeight(0);
		affairsList.setOnItemClickListener(this);
		affairsList.setOnMoreListener(this);
		affairsList.setOnRefreshListener(this);

		moreView = getLayoutInflater().inflate(LayoutIds.item_affairs_list_more, null);
		moreLoadingImage = (ImageView) moreView.findViewById(ViewIds.iv_affairs_list_more_loading);
		moreText = (TextView) moreView.findViewById(ViewIds.tv_affairs_list_more_text);
		moreView.setOnClickListener(this);

		loadingLayout = (LinearLayout) findViewById(ViewIds.homepage_ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingImage = (ImageView) loadingLayout.findViewById(ViewIds.iv_page_inner_loading);
		loadingText = (TextView) findViewById(ViewIds.tv_page_inner_loading_text);
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
		// The animation runs from creation because the first load starts at once.
		loadingAnimation.start();

		initList();
	}

	@Override
	public void showListView() {
		affairsList.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		loadingAnimation.stop();
		// 还有下一页时显示"更多"
		if (isLoading() && affairsList.getFooterViewsCount() == 0) {
			affairsList.addFooterView(moreView);
		} else if (!isLoading() && affairsList.getFooterViewsCount() != 0) {
			affairsList.removeFooterView(moreView);
		}
		moreLoadingImage.setVisibility(View.INVISIBLE);
		moreText.setText(R.string.str_tv_affairs_more);
		// The adapter is attached only once; later pages just notify it of the change.
		if (affairsList.getAdapter() == null) {
			affairsList.setAdapter(getAdapter());
		} else {
			notifyDataChanged();
		}
		// Ends the pull-to-refresh header whether this result came from a refresh or from a next
		// page.
		affairsList.onRefreshComplete();
	}

	/**
	 * 请求失败：首次加载时在加载布局中提示，可点击重试；否则在"更多"中提示
	 */
	@Override
	public void showEmptyView() {
		// A visible loading layout means no list has been shown yet, so the error replaces the
		// spinner and a click on it retries.
		if (loadingLayout.getVisibility() == View.VISIBLE) {
			loadingAnimation.stop();
			loadingImage.setVisibility(View.GONE);
			loadingText.setText(getString(StringRes.str_tv_get_data_err_text));
		} else {
			affairsList.onRefreshComplete();
			// A failed refresh clears the refresh flag and calls restorePage, pairing with the
			// resetPage done in onRefresh.
			if (isHasMore()) {
				setHasMore(false);
				restorePage();
			}
			moreLoadingImage.setVisibility(View.INVISIBLE);
			moreText.setText(getString(StringRes.str_tv_get_data_err_text));
		}
	}

	/**
	 * 没有待办事务
	 */
	@Override
	public void showNoMoreView() {
		affairsList.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingAnimation.stop();
		loadingImage.setVisibility(View.GONE);
		loadingText.setText(getString(StringRes.str_tv_no_affairs_data_text));
	}

	@Override
	public void showLoadingView() {
		loadingImage.setVisibility(View.VISIBLE);
		loadingText.setText(getString(StringRes.str_tv_loading_text));
		loadingAnimation.start();
	}

	@Override
	public void hideLoadingView() {
		affairsList.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		loadingAnimation.stop();
	}

	@Override
	public void onLoadMore() {
		// 还有下一页且上次请求成功时自动加载
		if (isLoading() && !isNeedsReload()) {
			moreLoadingImage.setVisibility(View.VISIBLE);
			moreText.setText(getString(StringRes.msg_loadWord));
			requestList();
		}
	}

	@Override
	public void onRefresh() {
		// Ignored while a refresh is pending, so repeated pulls send only one request.
		if (!isHasMore()) {
			// 刷新：下一页结果替换现有列表
			setHasMore(true);
			resetPage();
			requestList();
		}
	}

	@Override
	public void onClick(View v) {
		// A hidden image means the layout shows an error, so the click retries; during loading the
		// click does nothing.
		if (v.getId() == ViewIds.homepage_ll_page_inner_loading && !loadingImage.isShown()) {
			// 加载失败后点击重试
			loadMore();
		} else if (v == moreView) {
			moreLoadingImage.setVisibility(View.VISIBLE);
			moreText.setText(getString(StringRes.msg_loadWord));
			// After a failed request, a footer click goes through reloadIfNeeded instead of a
			// plain next-page request.
			if (isNeedsReload()) {
				reloadIfNeeded();
			} else {
				requestList();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 第0项为下拉刷新的头部
		int index = position - affairsList.getHeaderViewsCount();
		// The bounds skip the header and the "more" footer: with one header, position 1 opens item
		// 0.
		if (index >= 0 && index < getItems().size()) {
			openDetail(index);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 审批或退回之后重新加载第一页（已有列表时）
		if (AppState.getInstance().hasNewMessage && getPageIndex() > 1) {
			// The flag is cleared so each new message triggers only one reload.
			AppState.getInstance().hasNewMessage = false;
			setHasMore(true);
			resetPage();
			requestList();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
