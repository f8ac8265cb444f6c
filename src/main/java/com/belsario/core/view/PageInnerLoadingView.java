/*
 * Linear layout holding a background image, a loading animation and a message text. showStatus
 * makes the view visible and then either runs the animation (silent) or stops it and shows the
 * text. stopLoading and hide undo this, and isLoading reports a flag that both paths keep in step
 * with the animation. showMessage, showState and show are aliases.
 */
package com.belsario.core.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.core.R;

/**
 * 页面内加载视图：加载中显示转圈动画，否则显示提示文字（如“加载失败，点击重试”）
 */
public class PageInnerLoadingView extends LinearLayout {
	private ImageView bgView = null; //背景
	private ImageView loadingImage = null; //转圈动画
	private TextView textView = null; //提示文字
	private boolean loading = false;

	public PageInnerLoadingView(Context context) {
		super(context);
		initViews(context);
	}

	public PageInnerLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		setGravity(Gravity.CENTER);
		// Children are inflated straight into this layout and looked up afterwards.
		LayoutInflater.from(context).inflate(R.layout.page_inner_loading, this);
		bgView = (ImageView) findViewById(R.id.iv_page_inner_loading_bg);
		loadingImage = (ImageView) findViewById(R.id.iv_page_inner_loading);
		textView = (TextView) findViewById(R.id.tv_page_inner_loading_text);
	}

	/**
	 * 显示状态
	 * @param message 提示文字，静默模式下忽略
	 * @param showBackground 是否显示背景框
	 * @param silent 静默模式：只显示加载动画
	 */
	public void showStatus(String message, boolean showBackground, boolean silent) {
		setVisibility(VISIBLE);
		bgView.setVisibility(showBackground ? VISIBLE : GONE);
		// In silent mode the text is hidden but keeps its previous content.
		if (silent) {
			textView.setVisibility(GONE);
			loadingImage.setVisibility(VISIBLE);
			Drawable d = loadingImage.getBackground();
			// The instanceof check lets a layout without an animated background still work; the
			// image is shown either way.
			if (d instanceof AnimationDrawable) {
				((AnimationDrawable) d).start();
			}
			loading = true;
		} else {
			// Non-silent calls always stop the animation first, so showStatus never shows the text
			// and the spinner together.
			stopLoading();
			textView.setText(message);
			textView.setVisibility(VISIBLE);
		}
	}

	/** 同 showStatus */
	public void showMessage(String message, boolean showBackground, boolean silent) {
		showStatus(message, showBackground, silent);
	}

	/** 同 showStatus */
	public void showState(String message, boolean showBackground, boolean silent) {
		showStatus(message, showBackground, silent);
	}

	/** 同 showStatus */
	public void show(String message, boolean showBackground, boolean silent) {
		showStatus(message, showBackground, silent);
	}

	/** 停止加载动画 */
	public void stopLoading() {
		Drawable d = loadingImage.getBackground();
		if (d instanceof AnimationDrawable) {
			((AnimationDrawable) d).stop();
		}
		loadingImage.setVisibility(GONE);
		// The flag follows this method, so isLoading turns false even if the drawable was not
		// animated.
		loading = false;
	}

	/** 是否正在加载 */
	public boolean isLoading() {
		return loading;
	}

	/** 停止加载并隐藏 */
	public void hide() {
		stopLoading();
		// Hiding the whole view leaves the child visibilities as they were; the next showStatus
		// sets them again.
		setVisibility(GONE);
	}
}
