/*
 * Inflates a back button and a title into this layout, applies any XML attributes given, and
 * handles back clicks itself. A click goes either only to a BackClickListener, or to an optional
 * View.OnClickListener followed by a back key press sent to the hosting Activity.
 */
package com.belsario.core.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.core.R;

/**
 * 顶部返回栏：返回按钮和标题。
 * 属性 titleText、titleTextSize、titleTextColor、backButtonBackground。
 * 返回按钮默认等同于按下返回键；设置了 BackClickListener 时改由它处理。
 */
public class CommonTopBackBar extends LinearLayout implements View.OnClickListener {
	private Button backButton = null;
	private TextView titleView = null;
	private BackClickListener backClickListener = null;
	private View.OnClickListener clickListener = null;

	public CommonTopBackBar(Context context) {
		super(context);
		initViews(context, null);
	}

	public CommonTopBackBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}

	/**
	 * attrs may be null when built from code; obtainStyledAttributes then yields no values, every
	 * hasValue check fails and the layout defaults stay.
	 */
	private void initViews(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(R.layout.common_back_title, this);
		backButton = (Button) findViewById(R.id.btn_common_back);
		titleView = (TextView) findViewById(R.id.tv_common_back_title);
		backButton.setOnClickListener(this);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTopBackBar);
		String title = a.getString(R.styleable.CommonTopBackBar_titleText);
		if (title != null) {
			titleView.setText(title);
		}
		if (a.hasValue(R.styleable.CommonTopBackBar_titleTextSize)) {
			// getDimension already converts the XML unit to pixels, so the size is applied as raw
			// pixels to avoid scaling it twice.
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					a.getDimension(R.styleable.CommonTopBackBar_titleTextSize, titleView.getTextSize()));
		}
		if (a.hasValue(R.styleable.CommonTopBackBar_titleTextColor)) {
			titleView.setTextColor(a.getColor(R.styleable.CommonTopBackBar_titleTextColor, 0));
		}
		if (a.hasValue(R.styleable.CommonTopBackBar_backButtonBackground)) {
			backButton.setBackground(a.getDrawable(R.styleable.CommonTopBackBar_backButtonBackground));
		}
		// The TypedArray must be recycled once all attributes are read.
		a.recycle();
	}

	/**
	 * 由 listener.onBackClick 代替默认的返回
	 */
	public void setBackClickListener(BackClickListener listener) {
		backClickListener = listener;
	}

	/**
	 * 返回按钮被点击时先通知 listener，再执行默认的返回
	 */
	public void setBackClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	@Override
	public void onClick(View v) {
		// A BackClickListener takes over completely: the other listener is skipped and no back key
		// is sent.
		if (backClickListener != null) {
			backClickListener.onBackClick(v);
			return;
		}
		if (clickListener != null) {
			clickListener.onClick(v);
		}
		// 向所在页面发送一次返回键
		if (getContext() instanceof Activity) {
			Activity activity = (Activity) getContext();
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
	}
}
