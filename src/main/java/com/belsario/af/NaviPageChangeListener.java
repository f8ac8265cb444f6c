/*
 * Keeps a NaviBarViewPager's navigation bar in step with its pages: when a page is selected, the
 * bar item with the same index is selected, and then the pager's callback, if set, gets that
 * index.
 */
package com.belsario.af;

import android.support.v4.view.ViewPager;

/***
 * 分页切换时同步选中导航条的对应项，并通知外部回调
 */
class NaviPageChangeListener implements ViewPager.OnPageChangeListener{
	final NaviBarViewPager pager;
	
	NaviPageChangeListener(NaviBarViewPager pager_){
		pager = pager_;
	}
	
	@Override
	public void onPageSelected(int idx) {
		// The bar is updated first, so the callback already sees the new item selected.
		pager.naviBar.selectItem(idx);
		if(pager.callback != null){
			pager.callback.onPageSelected(pager, idx);
		}
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
