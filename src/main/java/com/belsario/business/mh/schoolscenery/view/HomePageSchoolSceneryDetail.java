/*
 * Full-screen scenery photo viewer. Each URL gets its own inflated page inside a MyViewFlipper,
 * and horizontal flings move between pages with slide animations while the title and an "n/total"
 * counter follow. On each fling, the page moved to either reuses a stored bitmap or starts a
 * download, and every other page gets a placeholder. onImageLoaded puts a finished bitmap into its
 * page, the base-class map and loadedFlags. Touches on the flipper go to a GestureDetector, whose
 * onFling drives navigation. onDestroy empties the flipper before the stored bitmaps are recycled.
 */
package com.belsario.business.mh.schoolscenery.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.DrawableIds;
import com.belsario.LayoutIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.schoolscenery.controller.HomePageSceneryDetailFun;
import com.belsario.core.view.BackClickListener;
import com.belsario.core.view.CommonTopBackBar;
import com.belsario.core.view.MyViewFlipper;

/**
 * 名称：HomePageSchoolSceneryDetail.java 
 * 描述: 校园风景内页
 */
public class HomePageSchoolSceneryDetail extends HomePageSceneryDetailFun
		implements GestureDetector.OnGestureListener, View.OnTouchListener, BackClickListener {
	/**
	 * 图片
	 */
	private MyViewFlipper viewFlipper = null;
	/**
	 * 标题
	 */
	private TextView titleView = null;
	/**
	 * 记录图片的顺序
	 */
	private TextView pageIndexView = null;
	/**
	 * 当前图片
	 */
	private int currentPosition = 0;
	/**
	 * 手势监测
	 */
	private GestureDetector gestureDetector = null;
	/**
	 * 记录每个位置的图片是否已加载
	 */
	private SparseIntArray loadedFlags = null;
 
	/**
	 * 刷新图片
	 * */
	private void refreshImages(int imageOrText, int nextOrPrevious) {
		// Every page except imageOrText gets the small placeholder, so only the target page keeps
		// a downloaded picture on screen. The bitmaps themselves stay in the base-class map.
		for (int i = 0; i < getCount(); i++) {
			if (i != imageOrText) {
				ImageView tiv = (ImageView) viewFlipper
						.getChildAt(i).findViewById(ViewIds.tiv_scenerydetail);
				tiv.setImageBitmap(null);
				tiv.setImageBitmap(((BitmapDrawable) getResources()
						.getDrawable(DrawableIds.ico_pic_xyfj_05))
						.getBitmap());
			}
		}
		// A stored bitmap is reused without a new download. For example, flinging back to position
		// 2 after it once loaded shows the map entry at once.
		if (!hasBitmap(imageOrText)) {
			loadImage(imageOrText);
		} else {
			ImageView tiv=(ImageView) viewFlipper
                .getChildAt(imageOrText).findViewById(ViewIds.tiv_scenerydetail);
			tiv.setImageBitmap(getBitmap2(imageOrText));
		}
	}

	/**
	 * 刷新当前图片
	 * */

	private void refreshCurrentImage() {
		// Resets the displayed page's image view and redraws it. This is skipped once onDestroy
		// has set the flipper to null.
		if (viewFlipper != null) {
			HomePageTouchImageViewTemp tiv = (HomePageTouchImageViewTemp) viewFlipper
					.getChildAt(currentPosition).findViewById(
							ViewIds.tiv_scenerydetail);
			tiv.reset();
			tiv.invalidate();
		}
	}

	/**
	 * 初始化组件
	 * */
	private void initViews() {
		// Created before the pages are inflated, because the loop below records a 0 (not loaded)
		// for each position.
		loadedFlags = new SparseIntArray();
		gestureDetector = new GestureDetector(this);
		CommonTopBackBar topBackBar = (CommonTopBackBar) this
				.findViewById(ViewIds.ctb_school_scenery_list_top_bar);
		topBackBar.setBackClickListener(HomePageSchoolSceneryDetail.this);
		titleView = (TextView) findViewById(ViewIds.tv_sceneryTitle);
		pageIndexView = (TextView) findViewById(ViewIds.tv_common_back_title);
		viewFlipper = (MyViewFlipper) findViewById(ViewIds.vf_img);
		// The bundle is read here so that getCount reflects the extras. Without extras the count
		// is 0 and no pages are created.
		ensureInitialized();
		for (int i = 0; i < getCount(); i++) {
			View view = LayoutInflater.from(this).inflate(
					LayoutIds.adapter_scenerydetail, null);
			HomePageTouchImageViewTemp tiv = (HomePageTouchImageViewTemp) view
					.findViewById(ViewIds.tiv_scenerydetail);
			// Each page's image view gets its own FlingListener bound to this activity.
			tiv.setFlingEventCallBack(new FlingListener(
					HomePageSchoolSceneryDetail.this));
			viewFlipper.addView(view);
			loadedFlags.put(i, 0);
		}
		viewFlipper.setOnTouchListener(this);
		// Being long-clickable makes the flipper consume ACTION_DOWN even though onDown returns
		// false. The rest of each gesture therefore keeps reaching onTouch, so onFling can fire.
		viewFlipper.setLongClickable(true);
		currentPosition = getPosition();
		titleView.setText(getTitle(currentPosition));
		// Positions are zero-based but the counter is one-based. For example, start position 2 of
		// 5 pages reads "3/5".
		pageIndexView.setText((currentPosition + 1) + "/" + getCount());
 
		// The download for the start page begins before it is displayed; onImageLoaded swaps the
		// picture in when it arrives.
		loadImage(getPosition());
		viewFlipper.setDisplayedChild(getPosition());
	}

	@Override
	public void onImageLoaded(Bitmap bmp, int pos) {
		// A null bitmap leaves the placeholder and a 0 flag, so the next visit to that page
		// downloads again.
		if (bmp != null && viewFlipper != null) {
			ImageView image = (ImageView) viewFlipper.getChildAt(pos)
					.findViewById(ViewIds.tiv_scenerydetail);
			image.setImageBitmap(bmp);
			putBitmap(pos, bmp);
			loadedFlags.put(pos, 1);
		}
	}

	/**
	 * All four slide animations take 500 ms, accelerate, and move one full parent width. This one
	 * enters from +1.0 (off the right edge) to 0.
	 */
	protected Animation createInFromRight() {
		Animation in = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, +1.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, +0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
		in.setDuration(500);
		in.setInterpolator(new AccelerateInterpolator());
		return in;
	}

	protected Animation createOutToRight() {
		Animation out = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, +0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, +1.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
		out.setDuration(500);
		out.setInterpolator(new AccelerateInterpolator());
		return out;
	}

	protected Animation createInFromLeft() {
		Animation in = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, -1.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, +0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
		in.setDuration(500);
		in.setInterpolator(new AccelerateInterpolator());
		return in;
	}

	/**
	 * Leaves from 0 to -1.0, off the left edge, paired with createInFromRight for forward moves.
	 */
	protected Animation createOutToLeft() {
		Animation out = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, +0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, -1.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
		out.setDuration(500);
		out.setInterpolator(new AccelerateInterpolator());
		return out;
	}

 
	@Override
	public void onBackClick(View v) {
		backView();
	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, which looks up its views by id.
		setContentView(LayoutIds.homepage_page_scenery_detail);
		initViews();

	}

 
	@Override
	protected void onDestroy() {
		// Pages are removed before recycleBitmaps, so no page is left holding a recycled bitmap.
		super.onDestroy();
		viewFlipper.removeAllViews();
		viewFlipper = null;
		recycleBitmaps();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * 屏幕的流程事件
	 * */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		refreshCurrentImage();

		// A forward swipe needs the finger to travel more than 100 px leftward at over 200 px/s.
		// For example, x from 400 to 250 at -800 px/s moves to the next page.
		if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 200) {
			// On the last page nothing moves; the title and counter stay as they are.
			if (currentPosition < getCount() - 1) {
				currentPosition++;
				// 当前图片为空位是设置缓冲区动画
				if (loadedFlags.get(currentPosition) == 0) {
					HomePageTouchImageViewTemp tiv = (HomePageTouchImageViewTemp) viewFlipper
							.getChildAt(currentPosition).findViewById(
									ViewIds.tiv_scenerydetail);
					tiv.setImageBitmap(((BitmapDrawable) getResources()
							.getDrawable(DrawableIds.pic_xyfj_04))
							.getBitmap());
				}
				refreshImages(currentPosition, 0);
				viewFlipper.setInAnimation(createInFromRight());
				viewFlipper.stopFlipping();
				viewFlipper.setOutAnimation(createOutToLeft());
				viewFlipper.startFlipping();
				viewFlipper.showNext();
				titleView.setText(getTitle(currentPosition));
				pageIndexView.setText((currentPosition + 1) + "/" + getCount());
 
			}
			// Stops automatic flipping again after the single showNext, so the flipper does not
			// keep advancing on its own.
			viewFlipper.stopFlipping();
		} else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 200) {
			// The mirror case: a rightward swipe of the same size and speed moves back one page,
			// if one exists.
			if (currentPosition >= 1) {
				currentPosition--;
				// 当前图片为空位是设置缓冲区动画
				if (loadedFlags.get(currentPosition) == 0) {
					HomePageTouchImageViewTemp tiv = (HomePageTouchImageViewTemp) viewFlipper
							.getChildAt(currentPosition).findViewById(
									ViewIds.tiv_scenerydetail);
					tiv.setImageBitmap(((BitmapDrawable) getResources()
							.getDrawable(DrawableIds.pic_xyfj_04))
							.getBitmap());
				} 
				refreshImages(currentPosition, 1);
				viewFlipper.setInAnimation(createInFromLeft());
				viewFlipper.stopFlipping();
				viewFlipper.setOutAnimation(createOutToRight());
				viewFlipper.startFlipping();
				viewFlipper.showPrevious();
				titleView.setText(getTitle(currentPosition));
				pageIndexView.setText((currentPosition + 1) + "/" + getCount());
			}
			viewFlipper.stopFlipping();
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes any dialog and leaves the view, and the key is still passed on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			stopDialog();
			backView();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLongPress(MotionEvent e) {
 
	}

	@Override
	protected void onResume() {
		refreshCurrentImage();
		super.onResume();
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
 
	}

 
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
 
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every touch on the flipper goes through the detector, and its return value decides
		// whether the event is consumed.
		return gestureDetector.onTouchEvent(event);
	}

}
