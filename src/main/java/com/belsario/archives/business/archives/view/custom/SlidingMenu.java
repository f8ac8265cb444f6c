/*
 * A horizontal scroller that acts as a side menu. The first measure sets the menu to 70% of the
 * screen width and the content to the full screen width. Scroll x 0 shows the menu, and scroll x
 * menuWidth shows only the content. menuShowing records the state requested by showMenu or
 * hideMenu. Layout changes snap to that state, and lifting a finger settles to whichever side is
 * nearer. When sliding is disabled, touches are neither intercepted nor handled.
 */
package com.belsario.archives.business.archives.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 侧滑菜单：唯一的子布局中第一个子视图是菜单（屏宽的70%），第二个是内容（屏宽）。
 * 滑动或 toggle 打开/关闭菜单；setSlidingEnabled(false) 时不响应滑动
 */
public class SlidingMenu extends HorizontalScrollView {
	private int menuWidth;
	private boolean menuShowing = false;
	private boolean slidingEnabled = true;
	private boolean measured = false;

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Widths are set once, and only after the wrapper child exists; later measures keep them
		// even if the screen width changes.
		if (!measured && getChildCount() > 0) {
			int screenWidth = getResources().getDisplayMetrics().widthPixels;
			ViewGroup wrapper = (ViewGroup) getChildAt(0);
			// For example, a 1080-pixel screen gives a menuWidth of 756.
			menuWidth = (int) (screenWidth * 0.7);
			wrapper.getChildAt(0).getLayoutParams().width = menuWidth;
			wrapper.getChildAt(1).getLayoutParams().width = screenWidth;
			measured = true;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			// Snaps without animation to the stored state, so a fresh layout starts with the menu
			// hidden.
			scrollTo(menuShowing ? 0 : menuWidth, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return slidingEnabled && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!slidingEnabled) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// 松手时滑过一半则打开菜单，否则关闭
			if (getScrollX() < menuWidth / 2) {
				showMenu();
			} else {
				hideMenu();
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	public void showMenu() {
		menuShowing = true;
		smoothScrollTo(0, 0);
	}

	public void hideMenu() {
		menuShowing = false;
		smoothScrollTo(menuWidth, 0);
	}

	public void showContent() {
		hideMenu();
	}

	public void toggle() {
		if (menuShowing) {
			hideMenu();
		} else {
			showMenu();
		}
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}
}
