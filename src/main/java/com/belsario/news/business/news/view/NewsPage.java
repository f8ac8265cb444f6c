/*
 * Shows one news article: it finds its views, then calls loadNews, inherited from NewsFun, which
 * is expected to call back showLoading, showNews or showNewsInfo, hideLoading and showLoadError.
 * One loading panel serves both the waiting and the failed state. A visible icon means a load is
 * running, a hidden icon means an error, and only in the error state does a tap on the panel call
 * reloadNews. The hardware back key and the back button both end in backView. onDestroy clears the
 * view fields, which is why several callbacks check them for null first.
 */
package com.belsario.news.business.news.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.news.R;
import com.belsario.news.business.news.controller.NewsFun;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详细页面
 */
public class NewsPage extends NewsFun implements OnClickListener {
    private final String tag = "NewsPage";
    private ImageView lineView = null;
    private ImageView headerImage = null;
    private TextView newsTitle = null;
    private TextView newsFrom = null;
    private Button backButton = null;
    private TextView newsTime = null;
    private GestureDetector gestureDetector = null;
    private WebView webView = null;// 新闻文本
    private LinearLayout loadingLayout = null;// 新闻加载布局
    private ImageView loadingIcon = null;// 新闻加载等待图标
    private AnimationDrawable loadingAnimation = null;// 新闻加载等待动画
    private TextView loadingText = null;// 新闻加载提示文字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_news);
        // 初始化各组件
        initViews();
    }

    /**
     * 查找并设置各组件
     */
    protected void initViews() {
        // The activity itself is passed as the gesture listener, so NewsFun must provide the
        // OnGestureListener callbacks.
        gestureDetector = new GestureDetector(this, this);
        webView = (WebView) findViewById(R.id.webView1);
        lineView = (ImageView) findViewById(R.id.iv_line);
        newsTitle = (TextView) findViewById(R.id.tv_newsTitle);
        newsFrom = (TextView) findViewById(R.id.tv_newsFrom);
        newsTime = (TextView) findViewById(R.id.tv_newsTime);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_page_inner_loading);
        loadingLayout.setOnClickListener(this);
        loadingIcon = (ImageView) loadingLayout
                .findViewById(R.id.iv_page_inner_loading);
        // A measure spec of 0 is UNSPECIFIED, so the icon reports its natural height before
        // layout; the text is then given that height so it lines up with the icon.
        loadingIcon.measure(0, 0);
        int loadingIconHeight = loadingIcon.getMeasuredHeight();
        loadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
        loadingText.setHeight(loadingIconHeight);
        // This cast requires the icon's background in the layout to be an animation-list drawable;
        // any other drawable throws ClassCastException here.
        loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();
        backButton = (Button) findViewById(R.id.b_back);
        backButton.setOnClickListener(this);
        // The load starts only after every field above is set, because the callbacks it triggers
        // use them at once.
        loadNews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gestureDetector = null;
        lineView = null;
        headerImage = null;
        newsTitle = null;
        newsFrom = null;
        newsTime = null;
        webView = null;
        loadingLayout = null;
        loadingIcon = null;
        loadingAnimation = null;
        loadingText = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event still goes on to super afterwards, so the default back handling runs as well
        // as backView.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopDialog();
            this.backView();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The animation is started here rather than in onCreate because it may not play before the
        // window has focus. A running animation is stopped first so that start begins again from
        // frame 0.
        if (hasFocus && loadingLayout.isShown()) {
            if (loadingAnimation.isRunning()) {
                loadingAnimation.stop();
                loadingAnimation.start();
            } else {
                loadingAnimation.start();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_page_inner_loading) {
            // The icon is hidden only by showLoadError, so a tap retries only after a failure;
            // taps while loading do nothing.
            if (!loadingIcon.isShown()) {
                reloadNews();
            }
        } else if (v.getId() == R.id.b_back) {
            this.backView();
        }
    }

    @Override
    public void showNews() {
        if (lineView != null) {
            lineView.setVisibility(View.VISIBLE);
        }
        // Returns quietly if the views were already cleared by onDestroy, for example when a load
        // finishes after the page is closed.
        if (newsTitle == null || webView == null) {
            return;
        }
        newsTitle.setText(getNewsTitle());
        if (!"".equals(getNewsImageUrl())) {
            List<View> imageList = new ArrayList<View>();
            imageList.add(headerImage);
            List<Object> imageUrlList = new ArrayList<Object>();
            imageUrlList.add(getNewsImageUrl());
        }

        newsFrom.setText(getResources().getString(R.string.str_news_datasource)
                + getNewsSource());
        newsTime.setText(getResources().getString(R.string.str_news_time)
                + getNewsTime());
        newsFrom.setText(getResources().getString(R.string.str_news_datasource)
                + getNewsSource());
        newsTime.setText(getResources().getString(R.string.str_news_time)
                + getNewsTime());
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        WebSettings webSettings = webView.getSettings();
        // SINGLE_COLUMN reflows the article to the screen width, and LOAD_CACHE_ELSE_NETWORK takes
        // cached resources even when expired before going to the network.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // The content is an HTML string rather than a URL; with an empty base URL and no history
        // URL, relative links in it have nothing to resolve against.
        webView.loadDataWithBaseURL("", getNewsContent(), "text/html", "UTF-8", "");
    }

    @Override
    public void showNewsInfo(String title, String source, String time) {
        // Unlike showNews this has no null checks, so it must only be called while the views
        // exist; each label is a resource prefix followed by the value.
        newsTitle.setText(title);
        newsFrom.setText(
                getResources().getString(R.string.str_news_datasource) + source);
        newsTime.setText(
                getResources().getString(R.string.str_news_time) + time);
    }

    @Override
    public void showLoading() {
        // The animation is not started here; in this class it is started only from
        // onWindowFocusChanged.
        if (loadingLayout != null) {
            webView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingIcon.setVisibility(View.VISIBLE);
            loadingText.setText(getResources()
                    .getString(R.string.str_tv_loading_text));
        }
    }

    @Override
    public void hideLoading() {
        if (webView != null && loadingLayout != null) {
            webView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            loadingAnimation.stop();
        }
    }

    @Override
    public void showLoadError() {
        // The panel stays on screen and only the icon goes, which puts onClick into its retry
        // state.
        if (loadingLayout != null && loadingLayout.isShown()) {
            loadingIcon.setVisibility(View.GONE);
            loadingText.setText(getResources()
                    .getString(R.string.str_tv_get_data_err_text));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        com.e.a.b.a(tag);
        com.e.a.b.b(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.e.a.b.b(tag);
        com.e.a.b.a(this);
    }

}
