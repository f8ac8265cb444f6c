/*
 * Shared view base for the detail and flow pages. It sets the window content, wires the back
 * button and loading layout to an Actions callback, and switches between the scrolling content and
 * a loading layout with an animated image. The loading layout also serves as the error view:
 * showError hides the image, and only then does a click on the layout trigger reload. Subclasses
 * add their rows to contentList.
 */
package com.belsario.affairs.business.affairs.view;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belsario.StringRes;
import com.belsario.ViewIds;

/**
 * 待办、已办事务的详情页面和流程页面共用的视图：内容与加载布局的切换，返回按钮和返回键，
 * 加载失败后点击加载布局重试
 */
public class AffairPageView implements View.OnClickListener {

	/** 页面基类的动作 */
	public interface Actions {
		void back();

		void reload();
	}

	protected final Activity activity;
	protected final LinearLayout contentList;
	private final Actions actions;
	private final int backId;
	private final ScrollView scrollView;
	private final LinearLayout loadingLayout;
	private final ImageView loadingImage;
	private final TextView loadingText;
	private final AnimationDrawable loadingAnimation;

	public AffairPageView(Activity activity, Actions actions, int layoutId, int backId, int scrollId, int listId) {
		this.activity = activity;
		this.actions = actions;
		this.backId = backId;
		// Android requires the no-title feature to be requested before setContentView.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.setContentView(layoutId);

		activity.findViewById(backId).setOnClickListener(this);
		scrollView = (ScrollView) activity.findViewById(scrollId);
		contentList = (LinearLayout) activity.findViewById(listId);
		loadingLayout = (LinearLayout) activity.findViewById(ViewIds.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingImage = (ImageView) loadingLayout.findViewById(ViewIds.iv_page_inner_loading);
		loadingText = (TextView) activity.findViewById(ViewIds.tv_page_inner_loading_text);
		// The loading image's background must be an AnimationDrawable; it is started and stopped
		// together with the loading layout.
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
	}

	/**
	 * 显示加载布局
	 */
	public void showLoading() {
		scrollView.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingImage.setVisibility(View.VISIBLE);
		loadingText.setText(activity.getString(StringRes.str_tv_loading_text));
		loadingAnimation.start();
	}

	public void showContent() {
		scrollView.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		loadingAnimation.stop();
	}

	public void showError() {
		// Acts only while the loading layout is on screen; once content is showing, the error is
		// not displayed.
		if (loadingLayout.isShown()) {
			// Hiding the image is what enables the retry in onClick.
			loadingImage.setVisibility(View.GONE);
			loadingText.setText(activity.getString(StringRes.str_tv_get_data_err_text));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == backId) {
			actions.back();
		} else if (v.getId() == ViewIds.ll_page_inner_loading && !loadingImage.isShown()) {
			actions.reload();
		}
	}

	/**
	 * 返回键回到上一页；其它键返回false，交给页面
	 */
	public boolean onKeyDown(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			actions.back();
			return true;
		}
		// Returning false lets the page fall back to its default key handling.
		return false;
	}
}
