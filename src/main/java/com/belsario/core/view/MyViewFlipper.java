/*
 * ViewFlipper whose detach catches an IllegalArgumentException from the framework and stops
 * flipping instead, so removing the view does not crash.
 */
package com.belsario.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * ViewFlipper：部分系统在离开窗口时注销广播接收器会抛 IllegalArgumentException，此处改为停止翻页
 */
public class MyViewFlipper extends ViewFlipper {

	public MyViewFlipper(Context context) {
		super(context);
	}

	public MyViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDetachedFromWindow() {
		try {
			super.onDetachedFromWindow();
		} catch (IllegalArgumentException e) {
			// Stopping here keeps the flipper from running on after the failed detach.
			stopFlipping();
		}
	}
}
