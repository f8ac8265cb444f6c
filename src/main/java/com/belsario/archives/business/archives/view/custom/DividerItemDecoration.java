/*
 * Draws dividers for a RecyclerView in onDraw, one per visible child. Orientation 1 draws a
 * horizontal line under each child, with leftInset and rightInset taken off the left and right
 * ends. Any other value draws a vertical line right of each child; there leftInset trims the top
 * and rightInset the bottom. The default line is 1 pixel thick, and setLineColor changes the
 * shared Paint.
 */
package com.belsario.archives.business.archives.view.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表行之间的分隔线，左右各留出给定的像素
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
	private int orientation;
	private int leftInset;
	private int rightInset;
	private int lineHeight = 1;
	private Paint paint = new Paint();

	public DividerItemDecoration(int orientation, int leftInset, int rightInset) {
		this.orientation = orientation;
		this.leftInset = leftInset;
		this.rightInset = rightInset;
	}

	public void setLineHeight(int lineHeight) {
		this.lineHeight = lineHeight;
	}

	public void setLineColor(int color) {
		paint.setColor(color);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			if (orientation == 1) {
				// For example, a 1080-pixel-wide parent with no padding and insets of 16 gives a
				// line from x=16 to x=1064, with the thickness lineHeight starting at the child's
				// bottom.
				c.drawRect(parent.getPaddingLeft() + leftInset, child.getBottom(),
						parent.getWidth() - parent.getPaddingRight() - rightInset, child.getBottom() + lineHeight, paint);
			} else {
				c.drawRect(child.getRight(), parent.getPaddingTop() + leftInset, child.getRight() + lineHeight,
						parent.getHeight() - parent.getPaddingBottom() - rightInset, paint);
			}
		}
	}
}
