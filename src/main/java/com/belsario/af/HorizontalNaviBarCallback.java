package com.belsario.af;

/***
 * HorizontalNaviBar 的回调
 */
public interface HorizontalNaviBarCallback{
	/*
	 * 点击重试，需重新加载分类项
	 */
	void onRetry(HorizontalNaviBar naviBar);
	
	/*
	 * 选中了分类项
	 * @param idx 选项索引
	 */
	void onItemSelected(HorizontalNaviBar naviBar, int idx);
}
