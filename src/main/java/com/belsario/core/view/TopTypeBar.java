/*
 * Drop-down list of category names in a focusable PopupWindow. setItems copies the names into a
 * list that the adapter reads, and setSelected marks one row by color. show sizes the popup to the
 * bar and signals showArrowUp, and any dismissal signals showArrowDown. Item clicks report the
 * position but neither close the popup nor move the mark.
 */
package com.belsario.core.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belsario.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部分类下拉列表：show 在锚点下方展开，选中分类后回调 TopBarListener
 */
public class TopTypeBar implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {
	private final Context context;
	private final TopBarListener listener;
	private final LinearLayout topBarLayout;
	private PopupWindow popup = null;
	private ListView listView = null;
	/**
	 * Refilled in place by setItems; each TypeAdapter reads this same list.
	 */
	private final List<String> items = new ArrayList<String>();
	/**
	 * -1 means no row is highlighted.
	 */
	private int selected = -1;

	public TopTypeBar(LinearLayout topBarLayout, Context context, TopBarListener listener) {
		this.topBarLayout = topBarLayout;
		this.context = context;
		this.listener = listener;
		View view = LayoutInflater.from(context).inflate(R.layout.mh_pop_list, null);
		listView = (ListView) view.findViewById(R.id.mh_lv_list);
		listView.setOnItemClickListener(this);
		popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set so that outside touches can dismiss the popup.
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popup.setOutsideTouchable(true);
		popup.setOnDismissListener(this);
	}

	public void setItems(List<String> list) {
		items.clear();
		items.addAll(list);
		// A new adapter is set each time, so the rows redraw with the current selection.
		listView.setAdapter(new TypeAdapter());
	}

	/** 标出选中的分类 */
	public void setSelected(int position) {
		// setItems must be called first, since it installs the adapter cast here; before that,
		// getAdapter returns null.
		selected = position;
		((TypeAdapter) listView.getAdapter()).notifyDataSetChanged();
	}

	/** 在 anchor 下方展开列表 */
	public void show(View anchor) {
		// Before layout the bar's width is 0, so the popup falls back to full width.
		popup.setWidth(topBarLayout.getWidth() > 0 ? topBarLayout.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
		popup.showAsDropDown(anchor);
		listener.showArrowUp();
	}

	/** 收起列表 */
	public void hide() {
		popup.dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		listener.onTypeSelected(position);
	}

	@Override
	public void onDismiss() {
		listener.showArrowDown();
	}

	private class TypeAdapter extends ArrayAdapter<String> {
		TypeAdapter() {
			// Passes the outer items list, so the adapter and the bar share the same data.
			super(context, R.layout.mh_popup_list_adapter, R.id.tv_mh_listItem, items);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);
			TextView text = (TextView) v.findViewById(R.id.tv_mh_listItem);
			// The color is set on every bind because rows are reused, so only the row at selected
			// stays highlighted.
			text.setTextColor(position == selected ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
			return v;
		}
	}
}
