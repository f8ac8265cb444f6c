/*
 * Shows a toast when the viewer reaches the first or last image of the shared list.
 */
package com.belsario.business.mh.newschoolscenery.view;

import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.belsario.business.mh.newschoolscenery.model.SceneryListCache;

/** 
 * 类名称：PageChangeListener  ViewPager页面切换监听器
 */
class PageChangeListener
		implements ViewPager.OnPageChangeListener 
{
	final ShowImageActivity activity;

	PageChangeListener(ShowImageActivity p_activity) 
	{
		activity = p_activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) 
	{
	}

	@Override
	public void onPageSelected(int p_num) {
		// Prints the position and the list size to standard output.
		System.out.println(String.valueOf(p_num) + "**************" + SceneryListCache.getItems().size());
		if (p_num == 0) {
			Toast.makeText(activity, "到第一页了", Toast.LENGTH_SHORT).show();
		} else if (p_num == SceneryListCache.getItems().size() - 1) {
			Toast.makeText(activity, "到最后一页了", Toast.LENGTH_SHORT).show();
		}
	}
}
