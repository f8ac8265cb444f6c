/*
 * Checks that a pull gesture on MyListView fires onRefresh once, and that further pulls are
 * ignored until onRefreshComplete is called. The list is first measured and laid out at 480 by 800
 * so that touch handling has real bounds.
 */
package com.belsario.core.view;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 下拉刷新：一次下拉只触发一次刷新，刷新结束前再次下拉不再触发
 */
@RunWith(RobolectricTestRunner.class)
public class MyListViewTest {
	private int refreshes = 0;

	@Test
	public void pullRefreshesOnceUntilComplete() {
		MyListView list = new MyListView(RuntimeEnvironment.getApplication());
		list.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshes++;
			}
		});
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);

		pull(list);
		pull(list);
		// The second pull comes while the first refresh is still running, so the count stays at 1.
		assertEquals(1, refreshes);

		list.onRefreshComplete();
		pull(list);
		// After onRefreshComplete, the same gesture triggers a refresh again.
		assertEquals(2, refreshes);
	}

	/**
	 * One pull goes down at y 0, moves to y 3000 and lifts at y 3000. This is a single drag long
	 * enough to reach the refresh state.
	 */
	private static void pull(MyListView list) {
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 3000, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 3000, 0));
	}
}
