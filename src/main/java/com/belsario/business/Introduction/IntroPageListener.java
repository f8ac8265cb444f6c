/*
 * Keeps the dot row in step with the ViewPager: on each page selection the dot at that index gets
 * the selected drawable and every other dot the unselected one. It reads IntroductionPager's
 * package-visible fields, so indicators must exist before the first page change.
 */
package com.belsario.business.Introduction;

import android.support.v4.view.ViewPager;

/**
 * 引导页切换时更新指示器
 */
class IntroPageListener implements ViewPager.OnPageChangeListener {

	final IntroductionPager helper;

	IntroPageListener(IntroductionPager helper) {
		this.helper = helper;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		for (int i = 0; i < helper.indicators.length; i++) {
			if (i == arg0) {
				helper.indicators[i].setBackgroundResource(helper.selectedRes);
			} else {
				helper.indicators[i].setBackgroundResource(helper.unselectedRes);
			}
		}

	}

}
