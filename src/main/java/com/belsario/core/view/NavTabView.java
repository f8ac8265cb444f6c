/*
 * Subclass of NavItemView that adds nothing and behaves exactly like its parent.
 */
package com.belsario.core.view;

import android.content.Context;

/**
 * NavItemView 的另一个名字（新闻列表页使用）
 */
public class NavTabView extends NavItemView {

	public NavTabView(Context context) {
		super(context);
	}
}
