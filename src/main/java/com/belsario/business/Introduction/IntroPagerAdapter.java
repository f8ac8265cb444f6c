/*
 * Serves a fixed list of prebuilt views to a ViewPager; instantiateItem adds the view at a
 * position to the container and returns the view itself as its key, and destroyItem removes that
 * same view.
 */
package com.belsario.business.Introduction;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导页的PagerAdapter
 */
public class IntroPagerAdapter extends PagerAdapter{

	private List views ;
	public IntroPagerAdapter(List views) {
		this.views= views;
	}
	
	//PagerAdapter类中需要被重写的方法
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) views.get(position));
	}


	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view=(View) views.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Identity works here because instantiateItem returns the page view itself as the key.
		return arg0 == arg1;
	}

}
