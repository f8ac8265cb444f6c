/*
 * Feeds a two-column GridView of portal apps. Each AppInfo shows its name with its AppRegistry
 * icon to the left of the text, and each cell is sized to half of the screen width passed in. The
 * service code serves as the row id.
 */
package com.belsario.business.mh.appcenter.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.LayoutIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.appcenter.model.AppInfo;
import com.belsario.business.mh.appcenter.model.AppRegistry;

import java.util.ArrayList;

/**
 * 我的门户的两列网格：每格半个屏幕宽，行 id 为应用的服务编码
 */
public class PortalGridAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	private int screenWidth;

	public PortalGridAdapter(Context context, ArrayList items, int screenWidth) {
		this.context = context;
		this.items = items;
		this.screenWidth = screenWidth;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no positions are requested.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return ((AppInfo) items.get(position)).getDeptCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(LayoutIds.adapter_portal_grid, null);
			// The size is set only when a view is inflated, and recycled views keep these params.
			// Example: a screenWidth of 1080 gives 540-pixel cells, and 1081 also gives 540
			// because of integer division.
			convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth / 2,
					AbsListView.LayoutParams.WRAP_CONTENT));
		}
		AppInfo info = (AppInfo) items.get(position);
		TextView text = (TextView) convertView.findViewById(ViewIds.portal_item_text);
		// The icon goes in the left drawable slot, unlike the app-center grid, which puts it on
		// top.
		text.setCompoundDrawablesWithIntrinsicBounds(AppRegistry.getIconRes(info.getDeptCode()), 0, 0, 0);
		text.setText(info.getName());
		return convertView;
	}
}
