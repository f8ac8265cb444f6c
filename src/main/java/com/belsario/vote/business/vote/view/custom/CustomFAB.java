/*
 * Button subclass with only the XML inflation constructor, so it behaves as a plain Button.
 */
package com.belsario.vote.business.vote.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 悬浮的圆形按钮（打开排行）
 */
public class CustomFAB extends Button {

	public CustomFAB(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
