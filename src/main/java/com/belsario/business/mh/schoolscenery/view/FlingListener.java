/*
 * Forwards a fling on the scenery image to the detail page's onFling and returns its result, which
 * tells the caller whether the page consumed the gesture.
 */
package com.belsario.business.mh.schoolscenery.view;

import android.view.MotionEvent;

/**
 * 图片上的滑动交给详情页翻页
 */
class FlingListener {
	final HomePageSchoolSceneryDetail detail;

	FlingListener(HomePageSchoolSceneryDetail detail) {
		this.detail = detail;
	}

	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return detail.onFling(e1, e2, velocityX, velocityY);
	}
}
