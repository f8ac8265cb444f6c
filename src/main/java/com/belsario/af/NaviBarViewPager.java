/*
 * Pairs a HorizontalNaviBar with a ViewPager so nav items and pages share one index. initViews
 * hands the bar a PagerNaviCallback and the pager a NaviPageChangeListener, both constructed with
 * this instance. loadNaviItems clears both views and gives the items to the bar. It installs the
 * pager adapter only when the item count and page count are equal and nonzero. It then jumps to
 * the requested page without animation and invokes the page-change handler directly.
 */
package com.belsario.af;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belsario.core.R;

import java.util.List;

/***
 * NaviBarViewPager
 */
@SuppressWarnings("all")
public class NaviBarViewPager extends LinearLayout{
	/*************************************************************
	 * private fields
	 *************************************************************/
	private Context context = null;
	HorizontalNaviBar naviBar = null;
	private ViewPager viewPager = null;
	private PagerAdapter adapter = null;
	
	NaviBarViewPagerCallback callback = null;
	
	/**
	 * Field initializers run before the constructor body, so both listeners already exist when
	 * initViews attaches them.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new NaviPageChangeListener(this);
	private HorizontalNaviBarCallback naviCallback = new PagerNaviCallback(this);
	
	/*************************************************************
	 * public constructure
	 *************************************************************/
	public NaviBarViewPager(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	public NaviBarViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	public NaviBarViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}
	
	/*************************************************************
	 * private methods
	 *************************************************************/
	//初始化视图
	private void initViews(){
		View _v = LayoutInflater.from(context).inflate(R.layout.af_navibar_viewpager, this);
		naviBar = (HorizontalNaviBar)_v.findViewById(R.id.af_horizontal_navibar);
		
		naviBar.setCallback(naviCallback);
		
		viewPager = (ViewPager)_v.findViewById(R.id.af_vp_items);
		viewPager.setOnPageChangeListener(pageChangeListener);
	}
	
	//选中指定索引的分页
	final void selectPage(int idx, boolean smoothScroll){
		// Package-level so helpers constructed with this instance can move the pager; smoothScroll
		// chooses animated or instant paging.
		viewPager.setCurrentItem(idx, smoothScroll);
	}
	
	private boolean isValidIndex(int idx){
		boolean valid = idx>=0;
		// Reads adapter, so it is only valid after loadNaviItems has stored one. Example: with 4
		// pages, 0..3 pass while -1 and 4 fail.
		valid = idx<adapter.getCount()?valid:false;
		return valid;
	}
	
	/*************************************************************
	 * public methods
	 *************************************************************/
	/*
	 * 隐藏导航条
	 */
	public void hideNaviBar(){
		naviBar.setVisibility(View.GONE);
	}
	
	/*
	 * 为水平导航栏和ViewPager加载内容
	 */
	@SuppressWarnings("unchecked")
	public void loadNaviItems(List items, PagerAdapter pagerAdapter, int previousIdx){
		clearContent();
		// The bar gets the items before validation, so a null or empty list shows the bar's retry
		// message even though the pager is also reset.
		naviBar.setNaviItems(items);
		
		//校验数据
		if(items == null || pagerAdapter == null ||
				items.size() <= 0 || pagerAdapter.getCount() <= 0 ||
				items.size() != pagerAdapter.getCount()){
			Log.e("== NaviBarViewPager.java ==", "afterNaviItemsLoaded(). invalid call.");
			// Example: 3 items against 4 pages lands here; the pager is emptied but the adapter
			// field keeps any earlier adapter.
			viewPager.setAdapter(null);
			return;
		}
		adapter = pagerAdapter;
		
		//尝试选中指定席位，如果无效，默认选中0
		if(!isValidIndex(previousIdx)){
			// An out-of-range index falls back to page 0 instead of failing.
			previousIdx = 0;
		}
		
		//加载内容
		viewPager.setAdapter(pagerAdapter);
		selectPage(previousIdx, false);
		// Calls the listener directly so its handling runs for the initial page whether or not the
		// pager reports the jump itself.
		pageChangeListener.onPageSelected(previousIdx);
	}
	
	/*
	 * 清除两导航条内容
	 */
	public void clearContent(){
		//前置检查，控件尚未初始化时忽略本函数
		if(naviBar == null || viewPager == null){
			return;
		}
		naviBar.clearItems();
		// Removes the pager's current page views; the stored adapter is not touched here.
		viewPager.removeAllViews();
	}
	
	/*
	 * 重新加载
	 */
	public void retryLoad(){
		// The bar shows its silent spinner and calls onRetry on the PagerNaviCallback given to it
		// in initViews.
		naviBar.retry();
	}
	
	/*
	 * 获取内部的水平导航条
	 */
	public HorizontalNaviBar getInnerNaviBar(){
		return naviBar;
	}
	
	/*
	 * 获取ViewPager的Adapter
	 */
	public PagerAdapter getViewPagerAdapter(){
		return adapter;
	}
	
	/*************************************************************
	 * methods for fragment-NaviBarViewPager communication
	 *************************************************************/
	/*
	 * 加载水平导航条和分页内容的回调
	 */
	public void setCallback(NaviBarViewPagerCallback callback_){
		callback = callback_;
	}
}
