/*
 * Shows one scenery picture and drives it with a GestureDetector. A double tap toggles between
 * twice the current size, centred on the tap point, and the fitted view. A fling goes to the
 * FlingListener only while the image is not zoomed, so a zoomed image never turns the page.
 */
package com.belsario.business.mh.schoolscenery.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 风景详情的图片：双击放大一倍（再双击还原），滑动交给 FlingListener 翻页
 */
public class HomePageTouchImageViewTemp extends ImageView {
	private static final float ZOOM = 2f;

	/**
	 * Stays null until setFlingEventCallBack runs; until then flings are not consumed.
	 */
	private FlingListener flingListener = null;
	private final GestureDetector detector;
	/**
	 * Tells whether the next double tap should zoom in or go back to the fitted view.
	 */
	private boolean zoomed = false;

	public HomePageTouchImageViewTemp(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true on the down event tells the view to keep receiving the rest of
				// the gesture; without it, double taps and flings would never be detected.
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (zoomed) {
					reset();
				} else {
					// The copy starts from the matrix currently shown, so the zoom builds on the
					// fitted image. With a tap at (100, 50), that point stays put and every other
					// point moves to twice its distance from it.
					Matrix matrix = new Matrix(getImageMatrix());
					matrix.postScale(ZOOM, ZOOM, e.getX(), e.getY());
					// ImageView applies a custom image matrix only with the MATRIX scale type.
					setScaleType(ScaleType.MATRIX);
					setImageMatrix(matrix);
					zoomed = true;
				}
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Evaluation stops at the first false: a zoomed image or a missing listener
				// returns false without calling the listener.
				return !zoomed && flingListener != null && flingListener.onFling(e1, e2, velocityX, velocityY);
			}
		});
	}

	void setFlingEventCallBack(FlingListener listener) {
		this.flingListener = listener;
	}

	/**
	 * 还原为居中显示整张图片
	 */
	public void reset() {
		zoomed = false;
		// FIT_CENTER makes the view recompute its own matrix, which throws away the doubled one.
		setScaleType(ScaleType.FIT_CENTER);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch goes through the detector, and its return value decides whether the view
		// keeps getting the gesture.
		return detector.onTouchEvent(event);
	}
}
