/*
 * Draws the network image clipped to a circle centered in the view, with a diameter equal to the
 * shorter side.
 */
package com.belsario.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * 圆形显示的网络图片
 */
public class CircleNetworkImage extends NetworkImageView {
	/**
	 * Reused across draws and reset each time, so the circle follows the current size.
	 */
	private final Path clipPath = new Path();

	public CircleNetworkImage(Context context) {
		super(context);
	}

	public CircleNetworkImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// For a 200x100 view, r is 50 and the circle sits at (100, 50), so the wider sides are cut
		// off.
		float r = Math.min(getWidth(), getHeight()) / 2f;
		clipPath.reset();
		clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
		// Saving before clipping and restoring after keeps the clip from affecting anything drawn
		// later on the same canvas.
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
