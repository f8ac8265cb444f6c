/*
 * Shows news sorted into categories: a scrollable row of tabs over a ViewPager with one list page
 * per category. initViews sets up the bar, pager and category loading panel, then calls
 * loadNewsTypes. When the categories arrive, showNewsTypes builds a tab, a page and a footer for
 * each, kept in parallel lists at the same index. A tab tap or a swipe both select the tab, set
 * the current page, rebind the current-page fields through initCurrentPageViews and load that
 * page's news. More news is fetched when the footer is tapped or the list stops at its end. Both
 * loading panels show an error by hiding their icon, and a tap on them then retries.
 */
package com.belsario.news.business.news.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.business.Introduction.IntroPagerAdapter;
import com.belsario.business.mh.homepage.view.adapter.NewsListAdapter;
import com.belsario.core.view.BackClickListener;
import com.belsario.core.view.CommonTopBackBar;
import com.belsario.core.view.NavItemClickListener2;
import com.belsario.core.view.NavTabView;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.news.R;
import com.belsario.news.business.news.controller.NewsTypeFun;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表页面
 */
public class NewslistPage extends NewsTypeFun implements OnPageChangeListener,
		OnClickListener, OnScrollListener, OnItemClickListener,
		NavItemClickListener2, BackClickListener {

	private final String tag = "NewslistPage";
	private ViewPager viewPager = null;// 信息列表viewPager
	private HorizontalScrollView navScrollView = null;
	/**
	 * One inflated page layout per category, at the same index as its tab in navItems and its
	 * footer in footerViews.
	 */
	private List pageViews = null;
	private ListView listView = null;
	private GestureDetector gestureDetector = null;
	private List footerViews = null;// footerview列表
	private PageInnerLoadingView footerLoadingView = null;// footerview
	/**
	 * Set when a tab tap moves the pager, so that the onPageSelected this causes returns without
	 * loading the same page twice.
	 */
	private boolean skipNextPageSelect = false;
	private LinearLayout typeLoadingLayout = null;
	private ImageView typeLoadingIcon = null;// 新闻类型加载等待图标
	private AnimationDrawable typeLoadingAnimation = null;// 新闻类型加载等待动画
	private TextView typeLoadingText = null;// 新闻类型加载提示文字
	private LinearLayout listLoadingLayout = null;
	private ImageView listLoadingIcon = null;// 新闻列表加载等待图标
	private AnimationDrawable listLoadingAnimation = null;// 新闻列表加载等待动画
	private TextView listLoadingText = null;// 新闻列表加载提示文字
	private ArrayList navItems;
	private LinearLayout navContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_newslist);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		viewPager = null;
		navScrollView = null;
		pageViews = null;
		listView = null;
		gestureDetector = null;
		typeLoadingLayout = null;
		typeLoadingIcon = null;
		typeLoadingAnimation = null;
		typeLoadingText = null;
		listLoadingLayout = null;
		listLoadingIcon = null;
		listLoadingAnimation = null;
		listLoadingText = null;
		footerViews = null;
		footerLoadingView = null;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 顶部导航栏切换
	 */
	@Override
	public void NavItemOnClick(View v) {
		if (viewPager == null || pageViews == null
				|| pageViews.get(getCurrentPage()) == null) {
			return;
		}
		// The tab's position among the container's children matches the order showNewsTypes added
		// tabs and pages, so tapping the third tab gives 2.
		int tag = navContainer.indexOfChild(v);
		deselectAllNavItems();
		setCurrentPage(tag);
		selectNavItem(tag);
		// If the pager is on page 0 and tab 2 is tapped, the flag becomes true and the following
		// onPageSelected(2) clears it and returns. If the pager is already on 2, no callback
		// fires, so the flag must stay false.
		skipNextPageSelect = viewPager.getCurrentItem() != tag;
		viewPager.setCurrentItem(tag);
		// 重置页面组件
		initCurrentPageViews();
		// 获取当前页新闻列表
		loadCurrentPageNews();
	}

	/**
	 * 根据getCurrentPage()返回的页码重置当前页的组件
	 */
	private void initCurrentPageViews() {
		// listView, footerLoadingView and the list loading fields always refer to a single page,
		// so this must run after every page change and before anything that uses them.
		LinearLayout currentPageView = (LinearLayout) pageViews.get(getCurrentPage());
		listView = (ListView) currentPageView.findViewById(R.id.lv_newslist);
		footerLoadingView = (PageInnerLoadingView) footerViews.get(getCurrentPage());
		listLoadingLayout = (LinearLayout) currentPageView
				.findViewById(R.id.ll_newslist_page_inner_loading);
		listLoadingLayout.setOnClickListener(this);
		listLoadingIcon = (ImageView) listLoadingLayout
				.findViewById(R.id.iv_page_inner_loading);
		// UNSPECIFIED measure gives the icon's natural height before layout, and the text is sized
		// to match it.
		listLoadingIcon.measure(0, 0);
		int loadingIconHeight = listLoadingIcon.getMeasuredHeight();
		listLoadingText = (TextView) listLoadingLayout
				.findViewById(R.id.tv_page_inner_loading_text);
		listLoadingText.setHeight(loadingIconHeight);
		listLoadingAnimation = (AnimationDrawable) listLoadingIcon
				.getBackground();
	}

	/**
	 * 加载更多新闻
	 */
	private void loadMoreNews() {
		// Runs only when a footer is bound, no load-more is in flight and the controller reports
		// more news. The footer switches to the loading text before the request, then
		// isForceLoadMore picks between forceLoadMore and nextPage followed by loadNewsList.
		if (footerLoadingView != null && !isLoadingMore() && hasMoreNews()) {
			footerLoadingView.show(getString(R.string.str_tv_loading_text),
					false, true);
			if (isForceLoadMore()) {
				forceLoadMore();
			} else {
				nextPage();
				loadNewsList();
			}
		}
	}

	/**
	 * 选中 - 某一个顶部标签
	 */
	private void selectNavItem(int n) {
		((NavTabView) navItems.get(n)).select();
	}

	/**
	 * 滚动顶部导航栏到指定标签
	 */
	private void scrollNavTo(int target) {
		// The offset is the summed width of the tabs before the target. With tab widths 120, 150
		// and 100 px and target 2, x is 270, which puts the left edge of the third tab at the left
		// of the bar.
		int x = 0;
		for (int i = 0; i < target; i++) {
			x += navContainer.getChildAt(i).getWidth();
		}
		navScrollView.smoothScrollTo(x, 0);
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		CommonTopBackBar commonTopBackBar = (CommonTopBackBar) findViewById(R.id.ctb_news_list_top_bar);
		commonTopBackBar.setBackClickListener((BackClickListener) this);

		// The activity is its own gesture listener; see onFling below.
		gestureDetector = new GestureDetector(this, this);
		pageViews = new ArrayList();
		navItems = new ArrayList();
		footerViews = new ArrayList();
		footerViews.clear();
		navScrollView = (HorizontalScrollView) findViewById(R.id.hsv_common_horizontal_slide_nav);
		viewPager = (ViewPager) findViewById(R.id.vp_newsTypeList);
		// Page changes from swiping arrive in onPageSelected.
		viewPager.setOnPageChangeListener(this);
		// 初始化新闻类型加载等待视图
		initTypeLoading();
		// Types are requested only after initTypeLoading, because showNewsTypeLoading uses those
		// fields straight away.
		loadNewsTypes();
	}
	
	
	private void deselectAllNavItems() {
		int itemCount = navItems.size();
		// With no tabs built yet the loop has nothing to do.
		if (itemCount != 0) {
			for (int i = 0; i < itemCount; i++) {
				((NavTabView) navItems.get(i)).deselect();
			}
		}
	}

	@Override
	public void showNewsTypes() {
		// For each category index i, one tab and one page are added, so tab i, page i and footer i
		// always correspond; only the first tab starts selected.
		LinearLayout llNav = (LinearLayout) findViewById(R.id.ll_common_horizontal_slide_nav_container);
		this.navContainer = llNav;
		for (int i = 0; i < getNewsTypeCount(); i++) {
			NavTabView nt = new NavTabView(this);
			nt.setOnNavItemClickListener(this);

			nt.setTitle(getNewsTypeName(i));

			llNav.addView(nt.getView());
			navItems.add(nt);
			if (i == 0) {
				// 选中第一个
				selectNavItem(i);
			}
			LayoutInflater lf = LayoutInflater.from(this);
			LinearLayout pageViewIn = (LinearLayout) lf.inflate(
					R.layout.adapter_newsview, null);
			ListView pageView = (ListView) pageViewIn
					.findViewById(R.id.lv_newslist);
			// The footer is added to each list before showNewsList sets an adapter, which older
			// ListView versions require.
			PageInnerLoadingView footerView = createFooterView();
			footerViews.add(footerView);
			pageView.addFooterView(footerView);
			pageViews.add(pageViewIn);
		}

		// 设置适配器
		IntroPagerAdapter npa = new IntroPagerAdapter(pageViews);
		// 关联适配器
		
		viewPager.setAdapter(npa);
		

	}

	/**
	 * 创建Footer View
	 */
	private PageInnerLoadingView createFooterView() {
		// Padding is in pixels. The footer starts out showing the tap-to-load-more prompt, and its
		// clicks go to onClick, which matches it against the current page's footer id.
		PageInnerLoadingView footerView = new PageInnerLoadingView(this);
		footerView.setPadding(0, 17, 0, 17);
		footerView.setGravity(Gravity.CENTER);
		footerView.show(getString(R.string.str_tip_click_load_more),
				false, false);
		footerView.setOnClickListener(this);
		return footerView;
	}

	/**
	 * 初始化新闻类型加载等待视图
	 */
	private void initTypeLoading() {
		typeLoadingLayout = (LinearLayout) findViewById(R.id.ll_newstype_page_inner_loading);
		typeLoadingLayout.setOnClickListener(this);
		typeLoadingIcon = (ImageView) typeLoadingLayout
				.findViewById(R.id.iv_page_inner_loading);
		typeLoadingIcon.measure(0, 0);
		int loadingIconHeight = typeLoadingIcon.getMeasuredHeight();
		typeLoadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
		typeLoadingText.setHeight(loadingIconHeight);
		typeLoadingAnimation = (AnimationDrawable) typeLoadingIcon
				.getBackground();
	}

	@Override
	public void showNewsList(NewsListAdapter nla, boolean isNew) {
		// isNew true binds a fresh adapter and listeners; false means the same adapter gained
		// items and only needs a refresh.
		if (listView == null || nla == null) {
			return;
		}
		if (isNew == true) {
			listView.setDividerHeight(0);
			listView.setCacheColorHint(0x00000000);
			listView.setAdapter(nla);
			listView.setOnItemClickListener(this);
			listView.setOnScrollListener(this);
		} else {
			nla.notifyDataSetChanged();
		}
		// With no more news the footer is removed, so getFooterViewsCount drops to 0 and later
		// calls here and in showNewsListError skip the footer.
		if (footerLoadingView != null && listView.getFooterViewsCount() != 0) {
			if (!hasMoreNews()) {
				// 没有更多数据
				// 隐藏footer栏
				footerLoadingView.hide();
				listView.removeFooterView(footerLoadingView);
			} else {
				// 提示点击加载更多
				footerLoadingView.show(getString(R.string.str_tip_click_load_more), false,
						false);
			}
		}
	}

	@Override
	public void showNewsTypeError() {
		if (typeLoadingLayout != null) {
			// The error text appears only while the panel is on screen; hiding the icon lets
			// onClick retry.
			if (typeLoadingLayout.isShown()) {
				typeLoadingIcon.setVisibility(View.GONE);
				typeLoadingText.setText(getResources().getString(
						R.string.str_tv_get_data_err_text));
			}
		}
	}

	@Override
	public void showNewsTypeLoading() {
		if (typeLoadingLayout != null) {
			if (!typeLoadingLayout.isShown()) {
				viewPager.setVisibility(View.GONE);
				typeLoadingLayout.setVisibility(View.VISIBLE);
			}
			typeLoadingIcon.setVisibility(View.VISIBLE);
			typeLoadingText.setText(getResources().getString(
					R.string.str_tv_loading_text));
			// A running animation is stopped first so that start restarts it from frame 0.
			if (typeLoadingAnimation.isRunning()) {
				typeLoadingAnimation.stop();
			}
			typeLoadingAnimation.start();
		}
	}

	@Override
	public void hideNewsTypeLoading() {
		if (viewPager != null && typeLoadingLayout != null) {
			viewPager.setVisibility(View.VISIBLE);
			typeLoadingLayout.setVisibility(View.GONE);
			typeLoadingAnimation.stop();

		}
	}

	@Override
	public void showNewsListError() {
		// On a first load the full panel shows the error; during a load-more, where the panel is
		// hidden, the footer shows it instead.
		if (listLoadingLayout != null && listLoadingLayout.isShown()) {
			listLoadingIcon.setVisibility(View.GONE);
			listLoadingText.setText(getResources().getString(
					R.string.str_tv_get_data_err_text));
		} else if (listView != null && listView.getFooterViewsCount() != 0
				&& footerLoadingView != null) {
			footerLoadingView.show(getString(R.string.str_tv_get_data_err_text), false,
					false);
		}
	}

	@Override
	public void showNoNewsData() {
		// There are no null checks here, so initCurrentPageViews must already have run for the
		// current page.
		listView.setVisibility(View.GONE);
		listLoadingLayout.setVisibility(View.VISIBLE);
		listLoadingIcon.setVisibility(View.GONE);
		listLoadingText.setText(getResources().getString(
				R.string.str_tv_no_news_data_text));

	}

	@Override
	public void showNewsListLoading() {
		if (pageViews != null) {
			// 重置页面组件
			initCurrentPageViews();
			if (listView != null) {
				if (!listLoadingLayout.isShown()) {
					listView.setVisibility(View.GONE);
					listLoadingLayout.setVisibility(View.VISIBLE);
				}
				listLoadingIcon.setVisibility(View.VISIBLE);
				listLoadingText.setText(getResources().getString(
						R.string.str_tv_loading_text));
				if (listLoadingAnimation.isRunning()) {
					listLoadingAnimation.stop();
				}
				listLoadingAnimation.start();
			}
		}
	}

	@Override
	public void hideNewsListLoading() {
		if (listView != null && listLoadingLayout != null) {
			listView.setVisibility(View.VISIBLE);
			listLoadingLayout.setVisibility(View.GONE);
			listLoadingAnimation.stop();
		}
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Only on the first page is the fling handed to the inherited handler; on other pages it
		// returns false and leaves the swipe to the pager.
		if (getCurrentPage() == 0) {
			return super.onFling(e1, e2, velocityX, velocityY);
		}
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 没使用到的接口
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滚动停止且滚动至最后一个Item时加载更多新闻数据
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			// getCount includes the footer, so with 20 items and a footer the count is 21 and this
			// fires when position 20, the footer, is visible.
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				loadMoreNews();
			}
		}

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int currentPage) {
		// 点击操作之后跳过一次页面选中处理
		if (skipNextPageSelect) {
			skipNextPageSelect = false;
			return;
		}
		deselectAllNavItems();
		// The index is range-checked against the category count before the tab list and page lists
		// are indexed.
		if (currentPage < getNewsTypeCount()) {
			selectNavItem(currentPage);
			setCurrentPage(currentPage);
			scrollNavTo(currentPage);
			// 重置便于操作的页面组件
			initCurrentPageViews();
			// 获取当前页新闻列表数据
			loadCurrentPageNews();
		}

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onClick(View v) {
		if (R.id.ll_newstype_page_inner_loading == v.getId()) {
			if (!typeLoadingIcon.isShown()) {
				reloadNewsTypes();
			}
		} else if (R.id.ll_newslist_page_inner_loading == v.getId()) {
			// As in the type panel, a hidden icon means the error state, so only then does a tap
			// reload.
			if (!listLoadingIcon.isShown()) {
				reloadNewsList();
			}
		} else if (footerLoadingView != null
				&& v.getId() == footerLoadingView.getId()) {
			// 加载更多新闻
			loadMoreNews();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final int CurrentId = position;
		// 打开所点击位置的新闻
		openNews(CurrentId);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			stopDialog();
			super.backView();
		}
		// The key still goes on to super, so default back handling follows stopDialog and
		// backView.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Only the category animation is restarted on focus; the list animation is started by
		// showNewsListLoading.
		if (hasFocus && typeLoadingLayout.isShown()) {
			if (typeLoadingAnimation.isRunning()) {
				typeLoadingAnimation.stop();
				typeLoadingAnimation.start();
			} else {
				typeLoadingAnimation.start();
			}
		}
	}

	@Override
	public void onBackClick(View v) {
		 backView();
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
