/*
 * Adapter for a grid of apps that shows each app's name as rounded-border text. The list is held
 * by reference and is replaced whole through setItems, which redraws the grid. It keeps no
 * selection or edit state.
 */
package com.belsario.business.mh.homepage.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.DrawableIds;
import com.belsario.LayoutIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.appcenter.model.AppInfo;

import java.util.ArrayList;

/**
 * Grid adapter that shows a list of apps by name.
 * 
 */
public class AppItemAdapter extends BaseAdapter {

	private ArrayList items;

	Context context = null;

	/**
	 * 初始化构造函数
	 * 
	 * @param context
	 * @param items
	 */
	public AppItemAdapter(Context context, ArrayList items) {
		this.items = items;
		this.context = context;
	}

	public AppInfo getItemAt(int position) {
		return (AppInfo) items.get(position);
	}

	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no cells instead of failing.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the app's dept code, the same id SubscribeGridAdapter uses.
		return ((AppInfo) items.get(position)).getDeptCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call; convertView is not reused.
		View view = LayoutInflater.from(context).inflate(LayoutIds.grid_item,
				null);
		TextView image = (TextView) view.findViewById(ViewIds.item_image);

		AppInfo item = getItemAt(position);
		image.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		image.setPadding(20, 10, 20, 10);
		image.setBackgroundResource(DrawableIds.text_view_round_border);
		image.setText(item.getName());
		return view;
	}
}
