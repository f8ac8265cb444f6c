/*
 * Wraps an inflated item view that holds a title and a selection marker. It is not itself a View,
 * so callers add getView() to their layout. The selection state is only what select and deselect
 * set.
 */
package com.belsario.core.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belsario.core.R;

/**
 * 水平导航条的一项：标题和选中标记；点击时以 getView() 回调 NavItemClickListener
 */
public class NavItemView {
	private View view = null;
	private TextView titleView = null;
	private View selectView = null;

	public NavItemView(Context context) {
		view = LayoutInflater.from(context).inflate(R.layout.common_horizontal_nav_item_view, null);
		titleView = (TextView) view.findViewById(R.id.tv_common_nav_item_title);
		selectView = view.findViewById(R.id.ll_common_nav_item_select);
		// New items start deselected, so the marker and the text color agree.
		deselect();
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setOnNavItemClickListener(final NavItemClickListener listener) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener always receives the item's root view, the same object that getView
				// returns.
				listener.NavItemOnClick(view);
			}
		});
	}

	public View getView() {
		return view;
	}

	/** 标为选中 */
	public void select() {
		selectView.setVisibility(View.VISIBLE);
		titleView.setTextColor(Color.parseColor("#1E88E5"));
	}

	/** 取消选中 */
	public void deselect() {
		// INVISIBLE keeps the marker's space, so the title does not shift when the selection
		// changes.
		selectView.setVisibility(View.INVISIBLE);
		titleView.setTextColor(Color.parseColor("#333333"));
	}
}
