/*
 * Text view that allows several lines. setSingleLine(false) runs after the XML attributes are
 * applied, so it overrides a singleLine attribute.
 */
package com.belsario.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自动换行的文本框：不限单行，超出宽度时换行
 */
public class AutoLineFeedTextView extends TextView {

	public AutoLineFeedTextView(Context context) {
		super(context);
		setSingleLine(false);
	}

	public AutoLineFeedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(false);
	}
}
