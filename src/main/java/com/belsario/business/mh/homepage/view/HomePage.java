/*
 * Shows a scrolling list of news items with pull-to-refresh, a "load more" footer and an in-page
 * loading area. The "columnid" intent extra selects the mode. With a column id, that column is
 * loaded and the top item is hidden. Without one, column "TT" is loaded with type "TELETEXT_SHOW"
 * and the top item is shown. The overridden load hooks bind the adapter, add or remove the footer
 * and switch the loading area between spinner, error and empty messages. In column mode the back
 * key uses a two-press exit tracked by backPressState and backPressTime.
 */
package com.belsario.business.mh.homepage.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e.a.b;
import com.belsario.business.mh.homepage.controller.HomePageFun;
import com.belsario.business.mh.homepage.view.adapter.NewsListAdapter;
import com.belsario.business.mh.login.view.MhLoginPage;
import com.belsario.core.model.AppState;
import com.belsario.core.util.Logger;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;

import java.util.Date;

/**
 * The page is its own click, touch and item-click listener, and the list reports pull-to-refresh
 * to it through setOnRefreshListener.
 */
public class HomePage extends HomePageFun implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, LoadListener{

	private final String TAG = "HomePage";
	private HomePageListView listView = null;//列表
	private View footerView = null;
	/**
	 * Set to true by the first updateAdapter call. onResume reads it to decide whether to retry.
	 */
	private boolean dataLoaded = false;
	/**
	 * Counts onResume calls, so the first resume, value 1, never triggers the retry check.
	 */
	private int resumeCount = 0;
	private LinearLayout loadingLayout = null;
	private ImageView loadingImage = null;
	private AnimationDrawable loadingAnimation = null;
	private TextView loadingText = null;
	private RelativeLayout topItemLayout = null;
	/**
	 * 0 means no back press is pending; 1 means a first press was recorded at backPressTime.
	 */
	private int backPressState = 0;
	private Date backPressTime = null;
	private ImageView moreLoadingImage = null;//加载图标
	private TextView moreText = null;//加载文字
	private AnimationDrawable moreAnimation = null;//加载动画


	/**
	 * Null selects detail mode, and both retry paths then fall back to column "TT".
	 */
	private String columnId = null;
	private String homePageType = null;
	private String title = null;
	private String extraTitle = null;
	private String extraType = null;
	
	
	
	/**
	 * In the error branch the footer is built first if none exists, but this method never adds it
	 * to the list; addMoreFooter does that. The method returns the current footerView either way.
	 */
	private View showMoreState(boolean loadError) {
		if (loadError) {// 加载失败
			if (moreText == null) {
				createMoreFooter();
			}
			moreText.setText(this.getResources().getString(StringRes.str_tv_get_data_err_text));
			// INVISIBLE keeps the spinner's space, so the footer height does not change between
			// the loading and error states.
			moreLoadingImage.setVisibility(View.INVISIBLE);
			moreAnimation.stop();
		} else {// 加载完成
			moreText.setText(this.getResources().getString(StringRes.msg_loadWord));
			moreLoadingImage.setVisibility(View.VISIBLE);
			moreAnimation.start();
		}
		return footerView;
	}

	/**
	 * Only the list and the spinner are hidden. The loading area stays visible to show the message
	 * for resId.
	 */
	private void showEmpty(int resId) {
		listView.setVisibility(View.GONE);
		loadingImage.setVisibility(View.GONE);
		loadingText.setText(getString(resId));
	}
	
	private void initViews() {
		topItemLayout = (RelativeLayout) findViewById(ViewIds.inc_topItem);
		topItemLayout.setOnClickListener(this);
		listView = (HomePageListView) findViewById(ViewIds.lv_news);
		listView.setDividerHeight(0);
		// A cache colour hint of 0 is transparent, so the list's background shows through while it
		// scrolls.
		listView.setCacheColorHint(0);
		listView.setOnScrollListener(new HomePageScrollListener(this));
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		loadingLayout = (LinearLayout) findViewById(ViewIds.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingImage = (ImageView) loadingLayout.findViewById(ViewIds.iv_page_inner_loading);
		// The spinner is measured at its natural size so the loading text can be given the same
		// height.
		loadingImage.measure(0, 0);
		int loadingImageHeight = loadingImage.getMeasuredHeight();
		loadingText = (TextView) findViewById(ViewIds.tv_page_inner_loading_text);
		loadingText.setHeight(loadingImageHeight);
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
	}

	/**
	 * Each call inflates a new footer with no parent and replaces footerView, moreText,
	 * moreLoadingImage and moreAnimation. Clicks on the footer reach onClick.
	 */
	private View createMoreFooter() {
		footerView = getLayoutInflater().inflate(LayoutIds.item_home_list_more, null);
		footerView.setOnClickListener(this);
		moreText = (TextView)footerView.findViewById(ViewIds.tv_home_list_more_text);
		moreText.setText(this.getResources().getString(StringRes.msg_loadWord));
		moreText.setVisibility(View.VISIBLE);
		moreLoadingImage = (ImageView)footerView.findViewById(ViewIds.iv_home_list_more_loading);
		moreLoadingImage.setVisibility(View.VISIBLE);
		moreAnimation = (AnimationDrawable) (moreLoadingImage.getBackground());
		return footerView;
	}

	private void addMoreFooter() {	
			// A footer is added only when the list has none, so repeated showLoading calls do not
			// stack footers.
			if (listView.getFooterViewsCount() == 0) {
				listView.addFooterView(createMoreFooter());
		}
	}

	
	
	
	
	private void showLoadError() {
		// The error text is set only while the loading area is on screen. The hidden spinner then
		// lets a tap in onClick start a retry.
		if (loadingLayout.isShown()) {
			loadingImage.setVisibility(View.GONE);
			loadingText.setText(this.getResources().getString(StringRes.str_tv_get_data_err_text));
		}
	}

	@Override
	public void onClick(View v) {
		// A retry runs only in the error state, that is with the spinner hidden, and uses "TT"
		// when no column id was given, as onCreate does.
		if (v.getId() == ViewIds.ll_page_inner_loading && !loadingImage.isShown()) {
			retryLoad(columnId != null ? columnId : "TT");
			return;
		}
		if(v.getId() == ViewIds.btn_commmon_top_bar_login){
			Intent login = new Intent(HomePage.this,MhLoginPage.class);
			login.putExtra("type", "HomePage");
			startActivity(login);
			return;
		}

		// A footer tap switches the footer back to loading text with a running spinner before it
		// asks for the next page again.
		if (v.getId() == ViewIds.rl_home_list_more) {
			moreText.setText(this.getResources().getString(StringRes.msg_loadWord));
			moreLoadingImage.setVisibility(View.VISIBLE);
			moreAnimation.start();
			retryNextPage();
			return;
		}

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("== kp ==", "HomePage onCreate()");
		setContentView(LayoutIds.page_home);
		initViews();
		// The activity must be started with intent extras; without them getExtras() returns null
		// and this line throws.
		columnId = getIntent().getExtras().getString("columnid");//columnId不为空执行正常流程，为空执行特殊跳转处理
		if (columnId!=null) {			
			topItemLayout.setVisibility(View.GONE);
			//设置标题
			TextView view = (TextView)findViewById(ViewIds.tv_commmon_top_bar_title);
			// setText with a resource id looks up that string resource.
			view.setText(StringRes.app_name);
			//设置登录按钮
			Button loginBtn = (Button)findViewById(ViewIds.btn_commmon_top_bar_login);
			loginBtn.setVisibility(View.GONE);
			homePageType = getIntent().getExtras().getString("homepagetype");
			refreshNewsList(columnId);
		}else{			
			title = getIntent().getExtras().getString("title");
			// Detail mode loads the fixed column "TT" and opens items by their url ("TELETEXT_SHOW").
			refreshNewsList("TT");
			homePageType = "TELETEXT_SHOW";
			topItemLayout.setVisibility(View.VISIBLE);
			//设置标题
			TextView view = (TextView)findViewById(ViewIds.tv_commmon_top_bar_title);
			view.setText(StringRes.str_tv_newslist);
			//设置登录按钮
			Button loginBtn = (Button)findViewById(ViewIds.btn_commmon_top_bar_login);
			loginBtn.setVisibility(View.GONE);
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		listView = null;
		footerView = null;
		loadingLayout = null;
		loadingImage = null;
		loadingAnimation = null;
		loadingText = null;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!view.equals(footerView)) {
			// Footer taps are ignored here because onClick handles them. List positions are
			// shifted down by one, so position 1 opens item 0, and 2 and homePageType are passed
			// through unchanged.
			openItem(position-1, 2,homePageType);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// super.onKeyDown always runs first, and its result is discarded.
		super.onKeyDown(keyCode, event);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Worked case: the first back press sets the state to 1, stores the time and returns
			// false. On the second press, if isKillProcess(backPressTime) is false, the state
			// resets to 0, so the next press counts as a first press again. Otherwise killProcess
			// runs. In detail mode, back returns true.
			if (columnId!=null) {//表示是首页过来的跳转
				if (backPressState == 0) {
					backPressState = 1;
					backPressTime = new Date();
					return false;
				} else if (backPressState == 1) {
					if (!isKillProcess(backPressTime)) {
						backPressState = 0;
						backPressTime = null;
						return false;
					}
					killProcess();
				}
			}
			return true;
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		b.b(TAG);
		b.a(this);
	}

	@Override
	protected void onRestart() {
		Log.e("== kp ==", "HomePage onRestart()");
		super.onRestart();
		stopDialog();
	}

	@Override
	protected void onResume() {
		Log.e("== kp ==", "HomePage onResume()");
		// Incremented before super.onResume. Example: the first resume gives 1 and skips the
		// retry. A later resume with no data loaded calls getDisplayMetrics when the page index or
		// the unread count is 0.
		resumeCount++;
		super.onResume();
		b.a(TAG);
		b.b(this);

		if (!dataLoaded && resumeCount > 1) {
			if (AppState.getInstance().getPageIndex() == 0 ||
			    AppState.getInstance().unreadCount == 0) {
				getDisplayMetrics();
			}			
		}
		// Forces the list to redraw and lay out again on every resume.
		listView.invalidate();
		listView.requestLayout();
	}

	@Override
	protected void onStop() {
		Log.e("== kp ==", "HomePage onStop()");
		super.onStop();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
			return false;
	}






	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The animation is restarted on focus because an AnimationDrawable does not run before its
		// window is attached. Stop then start resets it to the first frame.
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
	public void updateAdapter(NewsListAdapter adapter, boolean clearMore) {
		// Calls that arrive after onDestroy has nulled listView are ignored.
		if (listView == null) {
			return;
		}
		// The adapter is bound only once. Later calls rely on notifyAdapterChanged to refresh the
		// rows already shown.
		if (listView.getAdapter() == null) {
			listView.setAdapter(adapter);
		}
		// With clearMore set, an attached footer is removed, but footerView itself is kept.
		if (clearMore && footerView != null && listView.getFooterViewsCount() > 0) {
			listView.removeFooterView(footerView);
		}
		notifyAdapterChanged();
		showMoreState(false);
		listView.onRefreshComplete();
		dataLoaded = true;
	}

	@Override
	public void setLoading(boolean hasError) {
		showMoreState(hasError);
	}

	@Override
	public void showEmpty() {
		if (listView == null) {
			return;
		}
		// The pull-to-refresh header is closed before the no-news message replaces the list.
		listView.onRefreshComplete();
		showEmpty(StringRes.str_tv_no_news_data_text);
	}

	@Override
	public void showLoading() {
		addMoreFooter();
        // A new scroll listener replaces the one set in initViews each time loading starts.
        listView.setOnScrollListener(new HomePageScrollListener(
				HomePage.this));
	}

	@Override
	public void clearList() {
		// Only the loading area is reset to spinner and loading text; the list's visibility and
		// contents are untouched.
		if (loadingLayout != null) {
			loadingImage.setVisibility(View.VISIBLE);
			loadingText.setText(this.getResources().getString(StringRes.str_tv_loading_text));
			loadingAnimation.start();
		}
	}

	@Override
	public void resetState() {
		// Shows the list and removes the loading area, with its spinner stopped.
		if (listView == null || loadingLayout == null) {
			return;
		}
 		listView.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		loadingAnimation.stop();
	}

	@Override
	public void showSubscribeItems() {
		// Logs the title and url of each item from 0 to getItemCount() - 1.
		for (int i = 0; i < getItemCount(); i++) {
			Logger.log("", "getHomePageTypeTitle" + getItemTitle(i));
			Logger.log("", "getHomePageTypeType" + getItemUrl(i));
		}
	}

	@Override
	public void showNewsList() {
		if (listView == null) {
			return;
		}
		listView.onRefreshComplete();
		// After the refresh header closes, the error text appears only if the loading area is
		// still visible.
		showLoadError();
	}

	@Override
	public void showSubscribeEmpty() {
		
	}

	@Override
	public void reload() {
		
		// Runs only when isHasMore() is false. It restores the footer's loading look, sets hasMore
		// back to true and requests the list again for the current column, or "TT" when there is
		// none.
		if (!isHasMore()) {
			moreLoadingImage.setVisibility(View.VISIBLE);
			moreText.setText(this.getString(StringRes.msg_loadWord));
			setHasMore(true);
			requestNewsList(columnId != null ? columnId : "TT");
			Logger.log("mjr", "onRefresh()~~~~~~~~~");
		}
		
	}

}
