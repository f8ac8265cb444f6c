/*
 * Feeds a GridView of app entries. Each item must be an AppInfo and is shown as its name, with the
 * icon that AppRegistry gives for its service code drawn above the text. That service code is also
 * the row id, and views are recycled through convertView.
 */
package com.belsario.business.mh.appcenter.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.LayoutIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.appcenter.model.AppInfo;
import com.belsario.business.mh.appcenter.model.AppRegistry;

import java.util.ArrayList;

/**
 * 应用中心一组应用的网格：图标取自 AppRegistry，行 id 为应用的服务编码
 */
public class AppCenterGridAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;

	public AppCenterGridAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so an AdapterView asks for no positions and getItem and
		// getView are not reached.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The service code becomes the row id, so two apps with the same code share an id.
		return ((AppInfo) items.get(position)).getDeptCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(LayoutIds.adapter_appcenter_grid, null);
		}
		AppInfo info = (AppInfo) items.get(position);
		TextView name = (TextView) convertView.findViewById(ViewIds.tv_appname);
		// The icon goes in the top drawable slot (the second argument), so it sits above the name.
		name.setCompoundDrawablesWithIntrinsicBounds(0, AppRegistry.getIconRes(info.getDeptCode()), 0, 0);
		name.setText(info.getName());
		// The unread badge is hidden on every cell, recycled ones included.
		convertView.findViewById(ViewIds.tv_unread_count).setVisibility(View.GONE);
		return convertView;
	}
}
