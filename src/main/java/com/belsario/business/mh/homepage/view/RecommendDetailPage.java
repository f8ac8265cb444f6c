/*
 * Shows one recommended article: a header with title, source and time, and an HTML body in a
 * WebView, with a loading panel in front until content arrives. It overrides the display hooks of
 * RecommendDetailFun, which also supplies the data getters used here. initViews binds every view
 * before it calls initFromIntent, and onDestroy clears the references again. The loading panel
 * moves from spinner to error text in showErrorView and is hidden by showContentView.
 */
package com.belsario.business.mh.homepage.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e.a.b;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.business.mh.homepage.controller.RecommendDetailFun;
import com.belsario.core.view.CommonTopBackBar;

import java.util.ArrayList;
import java.util.List;

public class RecommendDetailPage extends RecommendDetailFun implements View.OnClickListener {

	/**
	 * Passed to b on pause and resume.
	 */
	private final String tag = "RecommendDetailPage";
	/**
	 * Made visible by showRecommendDetail, which null-checks it first.
	 */
	private ImageView lineView = null;
	private ImageView headerImage = null;
	private TextView titleView = null;
	private TextView sourceView = null;
	private TextView timeView = null;
	private GestureDetector gestureDetector = null;
	private WebView webView = null;
	private LinearLayout loadingLayout = null;
	private ImageView loadingImage = null;
	/**
	 * Taken from the loading image's background in initViews, started in onWindowFocusChanged and
	 * stopped in showContentView.
	 */
	private AnimationDrawable loadingAnimation = null;
	private TextView loadingText = null;
	
	
	/**
	 * Fills the screen from the getters of the base class. The HTML body comes from getRecommendContent() and
	 * is loaded with an empty base URL, so relative links in it have no base to resolve against.
	 */
	@Override
	public void showRecommendDetail() {
		if(lineView!=null){
			lineView.setVisibility(View.VISIBLE);
		}
		titleView.setText(getRecommendTitle());
		if(!"".equals(getRecommendLogoPath())){
			List<View> views = new ArrayList<View>();
			views.add(headerImage);
			List<String> urls = new ArrayList<String>();
			urls.add(getRecommendLogoPath());
		}
		sourceView.setText(getResources().getString(StringRes.str_news_datasource)+getRecommendFrom());
		timeView.setText(getResources().getString(StringRes.str_news_time)+getRecommendSource());
		sourceView.setText(getResources().getString(StringRes.str_news_datasource)+getRecommendFrom());		
		timeView.setText(getResources().getString(StringRes.str_news_time)+getRecommendSource());
		// Sets UTF-8 as the default; loadDataWithBaseURL below also passes UTF-8 explicitly.
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		WebSettings webSettings = webView.getSettings();
		webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setRenderPriority(RenderPriority.HIGH);
		webSettings.setCacheMode(1);
		webView.loadDataWithBaseURL("", getRecommendContent(),"text/html", "UTF-8", "");
		
	}
	
	/**
	 * Fills the header from explicit values instead of the getters, with the same resource
	 * prefixes for source and time that showRecommendDetail uses.
	 */
	@Override
	public void showRecommendHeader(String title,String source,String time) {
		titleView.setText(title);
		sourceView.setText(getResources().getString(StringRes.str_news_datasource)+source);		
		timeView.setText(getResources().getString(StringRes.str_news_time)+time);
	}
	
	/**
	 * Does nothing once the panel is gone, for example after showContentView, so a late error does
	 * not replace shown content.
	 */
	@Override
	public void showErrorView() {
		if(loadingLayout.isShown()) {
			loadingImage.setVisibility(View.GONE);
			loadingText.setText(getResources().getString(StringRes.str_tv_get_data_err_text));
		}
	}

	/**
	 * INVISIBLE keeps the WebView's layout space. Showing the spinner and loading text again
	 * undoes an earlier showErrorView, which also turns off the tap-to-retry in onClick.
	 */
	@Override
	public void startLoading() {
		if(loadingLayout != null) {
			webView.setVisibility(View.INVISIBLE);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingImage.setVisibility(View.VISIBLE);
			loadingText.setText(getResources().getString(StringRes.str_tv_loading_text));
		}
	}

	@Override
	public void showContentView() {
		// Skipped after onDestroy has nulled the views.
		if(webView!=null && loadingLayout!=null){
			webView.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			loadingAnimation.stop();
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	};
	
	protected void initViews() {
		// Passing this as the second argument makes the page the gesture listener, so its class
		// hierarchy must implement GestureDetector.OnGestureListener.
		gestureDetector = new GestureDetector(this,this);
		webView = (WebView)findViewById(ViewIds.wv_home_news_content);
		lineView =  (ImageView)findViewById(ViewIds.iv_home_news_line);
		titleView = (TextView)findViewById(ViewIds.tv_home_news_newsTitle);
		sourceView = (TextView)findViewById(ViewIds.tv_home_news_newsFrom);
		timeView = (TextView)findViewById(ViewIds.tv_home_news_newsTime);
		loadingLayout = (LinearLayout)findViewById(ViewIds.ll_home_news_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingImage = (ImageView)loadingLayout.findViewById(ViewIds.iv_page_inner_loading);
		// measure(0, 0) uses UNSPECIFIED specs, so getMeasuredHeight gives the image's natural
		// height before layout; the loading text is then given that same height.
		loadingImage.measure(0,0);
		int height = loadingImage.getMeasuredHeight();
		loadingText = (TextView)findViewById(ViewIds.tv_page_inner_loading_text);
		loadingText.setHeight(height);
		// The cast requires the loading image's background to be an AnimationDrawable.
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
		CommonTopBackBar topBar =(CommonTopBackBar) findViewById(ViewIds.ctb_home_news_list_top_bar);
		// Back taps on the top bar also reach onClick, which reacts only to the loading panel's
		// id.
		topBar.setBackClickListener(this);
		// Runs last so every field above is set before it.
		initFromIntent();
	}

	/**
	 * A tap on the loading panel retries only while the spinner is hidden, that is, after
	 * showErrorView has replaced it with the error text.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId()==ViewIds.ll_home_news_page_inner_loading) {
			if(loadingImage.isShown()) {
			} else {
				refresh();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.page_home_news);
		initViews();
	}
	
	/**
	 * Later hooks must null-check views from here on, as showContentView does.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.gestureDetector = null;
		this.lineView = null;
		this.headerImage = null;
		this.titleView = null;
		this.sourceView = null;
		this.timeView = null;
		this.webView = null;
		this.loadingLayout = null;
		this.loadingImage = null;
		this.loadingAnimation = null;
		this.loadingText = null;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// After stopDialog and backView, the key still goes on to the default handling in super.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
				stopDialog();
				backView();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume pass tag and this to b in mirrored order.
		b.b(tag);
		b.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		b.a(tag);
		b.b(this);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// restart the loading animation once the window is visible
		if(hasFocus && loadingLayout.isShown()) {
			// start() has no effect on a running AnimationDrawable, so it is stopped first to
			// replay from its first frame.
			if(loadingAnimation.isRunning()) {
				loadingAnimation.stop();
				loadingAnimation.start();
			} else {
				loadingAnimation.start();
			}
		}
	}

}
