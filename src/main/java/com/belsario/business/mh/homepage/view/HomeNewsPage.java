/*
 * Displays one news item: a header with title, source and time, an HTML body in a WebView, and an
 * in-page loading area. onCreate calls initViews, which binds every view before initFromIntent
 * runs. The overridden hooks switch the screen between three states. startLoading hides the web
 * view and shows the spinner with loading text. showContentView shows the web view and removes the
 * loading area. showErrorView hides the spinner and shows an error message. A tap on the loading
 * area in the error state calls refresh. onDestroy nulls all view fields, and the null checks in
 * startLoading, showContentView and showErrorView allow for that.
 */
package com.belsario.business.mh.homepage.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e.a.b;
import com.belsario.business.mh.homepage.controller.HomeNewsFun;
import com.belsario.core.view.CommonTopBackBar;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详细界面
 */
public class HomeNewsPage extends HomeNewsFun implements View.OnClickListener {

	private final String TAG = "HomeNewsPage";
	private ImageView lineImage = null;// 分隔线图标
	private ImageView iconImage = null;

	private TextView newsTitleView = null;// 新闻标题
	private TextView newsFromView = null;// 新闻出自
	private TextView newsTimeView = null;// 新闻日期
	private GestureDetector gestureDetector = null;
	private WebView contentWebView = null;// 新闻内容

	// 加载显示内容
	private LinearLayout loadingLayout = null;
	/**
	 * The spinner image; its background is the AnimationDrawable held in loadingAnimation, and its
	 * visibility is what onClick reads to tell the error state from the loading state.
	 */
	private ImageView loadingImage = null;
	private AnimationDrawable loadingAnimation = null;
	private TextView loadingText = null;

	/**
	 * 显示列表新闻
	 */
	@Override
	public void showNewsDetail() {
		// lineImage is the only header view checked for null here; the title, source and time
		// views are used directly and must already be bound by initViews.
		if (lineImage != null) {
			lineImage.setVisibility(View.VISIBLE);
		}
		newsTitleView.setText(getNewsTitle());
		if (!"".equals(getNewsLogoPath())) {
			List<Object> icoList = new ArrayList<Object>();
			icoList.add(iconImage);
			List<Object> textList = new ArrayList<Object>();
			textList.add(getNewsLogoPath());
		}
		// The source line shows the news source and the time line its time, each prefixed with its
		// label string.
		newsFromView.setText(this.getResources().getString(StringRes.str_news_datasource) + getNewsSource());
		newsTimeView.setText(this.getResources().getString(StringRes.str_news_time) + getNewsTime());
		newsFromView.setText(this.getResources().getString(StringRes.str_news_datasource) + getNewsSource());
		newsTimeView.setText(this.getResources().getString(StringRes.str_news_time) + getNewsTime());
		// The encoding is set before loadDataWithBaseURL so the HTML body is read as UTF-8.
		contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
		WebSettings webSettings = contentWebView.getSettings();
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// With LOAD_CACHE_ELSE_NETWORK, resources found in the cache are used even if stale, and
		// the network is used only for those that are not cached.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// The HTML body comes from getNewsContent(). The base URL and history URL are empty, so
		// relative links in the HTML have no base to resolve against.
		contentWebView.loadDataWithBaseURL("", getNewsContent(), "text/html", "UTF-8", "");
	}

	/**
	 * 显示新闻详细
	 * @param title 新闻标题
	 * @param from 新闻出自
	 * @param time 时间
	 */
	@Override
	public void showNewsHeader(String title, String from, String time) {
		newsTitleView.setText(title);
		String newsFromText = null;
		// A null or empty source falls back to the "unknown" string, so an empty from still shows
		// the source label followed by that text rather than the bare label.
		if (from == null || "".equals(from)) {
			newsFromText = getString(StringRes.str_tv_notice_unknown);
		} else {
			newsFromText = from;
		}

		newsFromView.setText(getString(StringRes.str_news_datasource) + newsFromText);

		String newsTimeText = null;
		// The time follows the same null-or-empty rule as the source.
		if (time == null || "".equals(time)) {
			newsTimeText = getString(StringRes.str_tv_notice_unknown);
		} else {
			newsTimeText = time;
		}
		newsTimeView.setText(getString(StringRes.str_news_time) + newsTimeText);
	}


	/**
	 * 显示允许加载
	 */
	@Override
	public void startLoading() {
		// The check skips everything once onDestroy has nulled the fields. INVISIBLE keeps the web
		// view's layout space while the spinner shows.
		if (loadingLayout != null) {
			contentWebView.setVisibility(View.INVISIBLE);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingImage.setVisibility(View.VISIBLE);
			loadingText.setText(this.getResources().getString(StringRes.str_tv_loading_text));
		}
	}

	/**
	 * 隐藏加载
	 */
	@Override
	public void showContentView() {
		// GONE removes the loading area from layout entirely. Stopping the animation halts the
		// spinner started in onWindowFocusChanged.
		if (contentWebView != null && loadingLayout != null) {
			contentWebView.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			loadingAnimation.stop();
		}
	}

	/**
	 * 显示没有可用
	 */
	@Override
	public void showErrorView() {
		// The error text is set only while the loading area is on screen. Hiding the spinner is
		// the signal onClick checks before calling refresh.
		if (loadingLayout != null && loadingLayout.isShown()) {
			loadingImage.setVisibility(View.GONE);
			loadingText.setText(this.getResources().getString(StringRes.str_tv_get_data_err_text));
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	protected void initViews() {
		setContentView(LayoutIds.page_home_news);
		// The second argument makes this page, through its superclass, the gesture listener for
		// the detector.
		gestureDetector = new GestureDetector(this, this);

		contentWebView = (WebView) findViewById(ViewIds.wv_home_news_content);
		lineImage = (ImageView) findViewById(ViewIds.iv_home_news_line);
		newsTitleView = (TextView) findViewById(ViewIds.tv_home_news_newsTitle);
		newsFromView = (TextView) findViewById(ViewIds.tv_home_news_newsFrom);
		newsTimeView = (TextView) findViewById(ViewIds.tv_home_news_newsTime);
		loadingLayout = (LinearLayout) findViewById(ViewIds.ll_home_news_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingImage = (ImageView) loadingLayout.findViewById(ViewIds.iv_page_inner_loading);
		// Measuring with 0, 0 means unspecified width and height, which yields the spinner's
		// natural height. The text is then given the same height so the two line up.
		loadingImage.measure(0, 0);
		int loadingImageHeight = loadingImage.getMeasuredHeight();
		loadingText = (TextView) findViewById(ViewIds.tv_page_inner_loading_text);
		loadingText.setHeight(loadingImageHeight);
		// The cast needs the spinner's background in the layout to be an animation drawable; any
		// other drawable throws a ClassCastException here.
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
		CommonTopBackBar topbar = (CommonTopBackBar)findViewById(ViewIds.ctb_home_news_list_top_bar);
		topbar.setBackClickListener(this);
		// This runs last, after every view is bound, so whatever it triggers can use those views.
		initFromIntent();
	}

	@Override
	public void onClick(View v) {
		// A tap on the loading area retries only when the spinner is hidden, which is the error
		// state left by showErrorView. A tap while loading does nothing.
		if (v.getId() == ViewIds.ll_home_news_page_inner_loading && !loadingImage.isShown()) {
			refresh();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// References are cleared after super.onDestroy. Any later call to the guarded hooks then
		// returns without doing anything.
		gestureDetector = null;
		lineImage = null;
		iconImage = null;

		newsTitleView = null;
		newsFromView = null;
		newsTimeView = null;
		contentWebView = null;
		loadingLayout = null;
		loadingImage = null;
		loadingAnimation = null;
		loadingText = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first stops any dialog and calls backView, then still passes the key to super,
		// which applies its own default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			stopDialog();
			backView();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		b.b(TAG);
		b.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();		
		b.a(TAG);
		b.b(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The animation is started when the window gains focus rather than in onCreate, because an
		// AnimationDrawable does not run before it is attached to a window. If it is already
		// running, stop then start restarts it from the first frame.
		if (hasFocus && loadingLayout.isShown()) {
			if (loadingAnimation.isRunning()) {
				loadingAnimation.stop();
				loadingAnimation.start();
			} else {
				loadingAnimation.start();
			}
		}
	}

}
