package com.belsario.core.view;

import android.view.View;

/**
 * NavItemView 被点击的回调
 */
public interface NavItemClickListener {
	/**
	 * @param view 被点击项的视图（NavItemView.getView()）
	 */
	void NavItemOnClick(View view);
}
