/*
 * Implements pull-to-refresh on the list page's scroll view through fields it shares with the
 * page. refreshState 0 means the header is pulled past its height, 1 means it is pulled less, 2
 * means a reload is running and 3 is set on a short release. Every state change is followed by
 * page.updateHeader so the header matches.
 */
package com.belsario.business.mh.schoolscenery.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * 列表顶部的下拉刷新：在顶部向下拉时露出刷新头（拉过头部高度为“松开刷新”），松开后重新加载
 */
class SceneryTouchListener implements View.OnTouchListener {
	final HomePageSchoolSceneryListPage page;
	/**
	 * A value of -1 means no pull is being tracked; otherwise it holds the finger's Y where
	 * tracking began.
	 */
	private float startY = -1;

	SceneryTouchListener(HomePageSchoolSceneryListPage page) {
		this.page = page;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A pull is tracked only if the touch starts while the list is scrolled to the top.
			startY = page.scrollView.getScrollY() == 0 ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			// A touch that began lower can still start a pull once the list has scrolled back to
			// the top.
			if (startY < 0 && page.scrollView.getScrollY() == 0) {
				startY = event.getY();
			}
			// While a reload runs (state 2), further pulls are ignored.
			if (startY >= 0 && page.refreshState != 2) {
				// 头部随手指下移，下拉距离的一半
				int pulled = (int) ((event.getY() - startY) / 2);
				if (pulled > 0) {
					// With headerHeight 80, a drag of 120 px gives pulled 60, so the top padding
					// is -20 and state 1; a drag of 160 px gives pulled 80, so the padding is 0
					// and state 0.
					page.refreshHeader.setPadding(0, page.headerHeight * -1 + pulled, 0, 0);
					page.refreshState = pulled >= page.headerHeight ? 0 : 1;
					page.updateHeader();
					// The move is consumed so the scroll view does not scroll during the pull; an
					// upward drag leaves pulled at 0 or below and falls through to normal
					// scrolling.
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startY = -1;
			// Releasing past the header height sets released, starts retryLoad and consumes the
			// event.
			if (page.refreshState == 0) {
				page.refreshState = 2;
				page.released = true;
				page.updateHeader();
				page.retryLoad();
				return true;
			} else if (page.refreshState == 1) {
				page.refreshState = 3;
				page.updateHeader();
			}
			break;
		}
		return false;
	}
}
