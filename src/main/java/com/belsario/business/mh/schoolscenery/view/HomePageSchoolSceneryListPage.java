/*
 * Activity listing the scenery pictures of one column. initViews reads "columnid" from the Intent,
 * sizes images to half the screen width and asks the base controller for the first page. Each
 * picture path given to addItem becomes a Volley ImageRequest on the queue from
 * RequestQueueHolder, with results going to SceneryResponseListener and SceneryErrorListener. A
 * pull-to-refresh header sits above the content, hidden by a negative top padding equal to its
 * height. SceneryTouchListener sets refreshState, and updateHeader redraws the header for that
 * state. The empty view shows loading, error or no-data text and retries when tapped.
 */
package com.belsario.business.mh.schoolscenery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.business.mh.schoolscenery.controller.HomePageSchoolSceneryFun;
import com.belsario.business.mh.newschoolscenery.model.RequestQueueHolder;
import com.belsario.core.util.Logger;

import java.util.Date;

/**
 * 名称：HomePageSchoolSceneryListPage.java 
 * 描述: 校园风景列表主页面
 */
public class HomePageSchoolSceneryListPage extends HomePageSchoolSceneryFun
		implements View.OnClickListener {
	/**
	 * 页面全局布局
	 * */
	private LinearLayout globleLayout;
	/**
	 * ScrollView
	 * */
	ScrollView scrollView;
	/**
	 * LinearLayout 1
	 * */
	LinearLayout layout01;
	/**
	 * LinearLayout 2
	 * */
	LinearLayout layout02;

	/**
	 *  图像处理队列
	 * */
	RequestQueue requestQueue;

	/**
	 * 栏目编号id
	 * */
	String columnId;

	private ImageView[] imageViews = null;

	/**
	 * Inflated from LayoutIds.scroll and inserted as the first child of globleLayout. Its top
	 * padding alone decides how much of it shows.
	 */
	LinearLayout refreshHeader;
	private TextView lastUpdatedView;
	private TextView tipsView;
	private AnimationDrawable headerAnimation = null;

	/**
	 * 空View
	 * */
	private LinearLayout emptyView = null;
	/**
	 * 加载动画
	 * */
	private ImageView loadingIcon = null;
	/**
	 * 加载动画
	 * */
	private AnimationDrawable loadingAnimation = null;
	/**
	 * 空数据提示
	 * */
	private TextView emptyText = null;

	/**
	 * 列表
	 * */
	private GridView gridView = null;
	/**
	 * Every list item is one column wide, with its height following its content.
	 */
	@SuppressWarnings("deprecation")
	LinearLayout.LayoutParams itemLayoutParams;
	/**
	 * Half the screen width in pixels, used for item width and as the decode limit for each image.
	 */
	int columnWidth;
	
	/**
	 * 自定义下拉刷新控件的状态
	 * */
	int refreshState = 3;

	// 下拉头部回滚的过渡距离
	int offset = 0;
	// 刷新头部的高度
	int headerHeight;
	// 下拉头部的最大边距距离（即最小顶部边距）
	int headerPaddingTop;
	// 是否松开，刷新中标记
	boolean released;
	
	/**
	 * 测量View的尺寸
	 * 
	 * @param view
	 */
	private void measureView(View view) {
		// The header is inflated without a parent, so it has no layout params yet. FILL_PARENT by
		// WRAP_CONTENT params are used for measuring.
		ViewGroup.LayoutParams p = view.getLayoutParams();
		if (p == null)
			p = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		// A positive fixed height is measured exactly; otherwise the height is unspecified and the
		// content decides it.
		if (lpHeight > 0)
			childHeightSpec = View.MeasureSpec
					.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
		else
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
		view.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * 页面初始化
	 * */
	private void initViews() {		
		globleLayout = (LinearLayout) findViewById(ViewIds.globleLayout);
		scrollView = (ScrollView) findViewById(ViewIds.lazyscrollview);
		layout01 = (LinearLayout) findViewById(ViewIds.layout01);
		layout02 = (LinearLayout) findViewById(ViewIds.layout02);
		gridView = (GridView) findViewById(ViewIds.gv_scenery);
		emptyView = (LinearLayout) findViewById(ViewIds.ll_scenerylist_page_inner_loading);
		emptyView.setOnClickListener(this);
		loadingIcon = (ImageView) findViewById(ViewIds.iv_page_inner_loading);
		loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();
		emptyText = (TextView) findViewById(ViewIds.tv_page_inner_loading_text);
		initHeader();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// For example, a 1080 px wide screen gives a 540 px column.
		columnWidth = dm.widthPixels / 2;
		itemLayoutParams = new LinearLayout.LayoutParams(columnWidth,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		Bundle b = getIntent().getExtras();
		// The Intent must carry extras with "columnid"; this id is used for every request from
		// this page.
		columnId = b.getString("columnid");
		setIndex(0);
		try {
			this.requestScenery(columnId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 页面初始化刷新头部
	 * */
	private void initHeader() {
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		refreshHeader = (LinearLayout) inflater.inflate(
				LayoutIds.scroll, null);
		measureView(refreshHeader);
		// Measuring before layout makes the height available now. For example, a 60 px header gets
		// a top padding of -60, which pushes it fully out of view.
		headerHeight = refreshHeader.getMeasuredHeight();
		headerPaddingTop = headerHeight * -1;
		refreshHeader.setPadding(0, headerPaddingTop, 0, 0);
		refreshHeader.invalidate();
		globleLayout.addView(refreshHeader, 0);
		tipsView = (TextView) findViewById(ViewIds.head_tipsTextView);
		lastUpdatedView = (TextView) findViewById(ViewIds.head_lastUpdatedTextView);
		scrollView.setOnTouchListener(new SceneryTouchListener(
				HomePageSchoolSceneryListPage.this));
	}

	/**
	 * 下拉头的刷新样式更新
	 */
	final void updateHeader() {
		// States: 0 is "release to refresh", 1 is "pull to refresh", 2 is refreshing with the
		// header fully shown, and 3 is idle with the header hidden.
		switch (refreshState) {
		case 0:// 点击刷新 松开刷新
			tipsView.setVisibility(View.VISIBLE);
			lastUpdatedView.setVisibility(View.VISIBLE);
			tipsView.setText("松开刷新");
			break;
		case 1:// 下拉刷新
			if (released) {
				released = false;
				tipsView.setText("下拉刷新");
			}
			tipsView.setText("下拉刷新");
			break;
		case 2:// 刷新进度条
			// Padding 0 shows the whole header while refreshing; state 3 restores -headerHeight.
			headerPaddingTop = 0;
			refreshHeader.setPadding(0, headerPaddingTop, 0, 0);
			refreshHeader.invalidate();
			tipsView.setText("正在刷新...");
			lastUpdatedView.setVisibility(View.VISIBLE);
			break;
		case 3:// 刷新结束初始化下拉刷新
			headerPaddingTop = headerHeight * -1;
			refreshHeader.setPadding(0, headerPaddingTop, 0, 0);
			refreshHeader.invalidate();
			tipsView.setText("下拉刷新");
			lastUpdatedView.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * 重新加载页面
	 */
	final void retryLoad() {
		// Sleeps one second on the calling thread, clears both columns and requests the column
		// again. finishRefresh runs afterwards even if the sleep is interrupted.
		try {
			Thread.sleep(1000);
			layout01.removeAllViews();
			layout02.removeAllViews();
			try {
				this.requestScenery(columnId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		finishRefresh();
	}

	@Override
	public void showError() {
		// The error text is set only while the empty view is on screen; a failure while the list
		// is shown leaves the list unchanged.
		if (emptyView != null && emptyView.isShown()) {
			loadingIcon.setVisibility(View.GONE);
			emptyText.setText(getResources().getString(
					StringRes.str_tv_get_data_err_text));
		}
	}

	/**
	 * 
	 * @param pos
	 *            图片地址
	 * */
	@Override
	public void addItem(String pos) {
		// A max height of 0 lets Volley keep the aspect ratio within columnWidth. ARGB_4444 stores
		// 2 bytes per pixel, and shouldCache false keeps responses out of Volley's cache.
		ImageRequest request = new ImageRequest(pos,
				new SceneryResponseListener(HomePageSchoolSceneryListPage.this),
				columnWidth, 0, Bitmap.Config.ARGB_4444,
				new SceneryErrorListener(this));
		request.setShouldCache(false);
		// requestQueue is assigned in onResume, so list results must arrive after onResume has
		// run.
		requestQueue.add(request);
	}

	@Override
	public void showNoData() {
		gridView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		loadingAnimation.stop();
		loadingIcon.setVisibility(View.GONE);
		emptyText.setText(getResources().getString(
				StringRes.str_tv_no_schoolscenery_data_text));
	}

	@Override
	public void showList() {
		// Guarded because onDestroy sets these views to null while a response may still be on its
		// way.
		if (gridView != null && emptyView != null) {
			gridView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			loadingAnimation.stop();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	public void finishRefresh() {
		// State 3 hides the header again, and the timestamp records when the refresh ended.
		refreshState = 3;
		lastUpdatedView.setText("最近更新:" + new Date().toLocaleString());
		updateHeader();
	}

	 
	public void onBackClick(View v) {
		backView();
	}

	@Override
	public void onClick(View v) {
		// Taps are ignored while the loading icon is visible. Otherwise loadMore retries, and it
		// sends a request only after a failure or an empty result has reopened loading.
		if (ViewIds.ll_scenerylist_page_inner_loading == v.getId()) {
			if (loadingIcon.isShown()) {
				return;
			}
			try {
				this.loadMore(columnId);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.log("", e.getMessage());
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.homepage_page_schoolscenerylist);
		initViews();
	}

	 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		requestQueue = null;
		headerAnimation = null;
		emptyView = null;
		loadingIcon = null;
		loadingAnimation = null;
		emptyText = null;
		gridView = null;
		if (imageViews != null) {
			for (int i = 0; i < imageViews.length; i++) {
				Drawable d = imageViews[i].getDrawable();
				if (d != null) {
					Bitmap bmp = ((BitmapDrawable) d).getBitmap();
					if (bmp.isRecycled()) {
						bmp.recycle();
						imageViews[i] = null;
					}
				}
			}
			imageViews = null;
		}
	}

	 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes any dialog and leaves the view, and the key is still passed on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			stopDialog();
			backView();
		}
		return super.onKeyDown(keyCode, event);
	}

	 
	@Override
	protected void onResume() {
		super.onResume();
		// The queue is fetched on every resume and used by each addItem call.
		requestQueue = RequestQueueHolder.getInstance(getApplicationContext());
	}
  
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

}
