/*
 * Forwards HorizontalNaviBar events to its NaviBarViewPager: a selected item switches the pager to
 * that page, and a retry goes to the pager's own callback if one is set.
 */
package com.belsario.af;

/***
 * 水平导航条的事件转给 NaviBarViewPager：选中项切换分页，重试转给外部回调
 */
class PagerNaviCallback implements HorizontalNaviBarCallback{
	final NaviBarViewPager pager;
	
	PagerNaviCallback(NaviBarViewPager pager_){
		pager = pager_;
	}
	
	@Override
	public void onRetry(HorizontalNaviBar naviBar) {
		if(pager.callback != null){
			pager.callback.onRetry(pager);
		}
	}
	
	@Override
	public void onItemSelected(HorizontalNaviBar naviBar, int idx) {
		pager.selectPage(idx, true);
	}
}
