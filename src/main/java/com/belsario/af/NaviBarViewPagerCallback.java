package com.belsario.af;

/***
 * NaviBarViewPager 的回调
 */
public interface NaviBarViewPagerCallback{
	/*
	 * 导航条点击重试，需重新加载分类项后调用 loadNaviItems
	 */
	void onRetry(NaviBarViewPager pager);
	
	/*
	 * 分页切换到了 idx
	 */
	void onPageSelected(NaviBarViewPager pager, int idx);
}
