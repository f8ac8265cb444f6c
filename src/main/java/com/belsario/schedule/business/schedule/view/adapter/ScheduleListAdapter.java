/*
 * Holds the rows of one schedule list in memory and renders them as list items with title, date,
 * time and a check box. Rows are appended by addItem and removed by id. Check state lives in each
 * Row, so it survives view recycling, and edit mode only decides whether the check boxes are
 * visible. The loading and more flags are only stored here, for the page to set and read around
 * paging.
 */
package com.belsario.schedule.business.schedule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belsario.schedule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one schedule category: title, date, time and a check box shown in edit mode.
 */
public class ScheduleListAdapter extends BaseAdapter {

	private Context context;
	/** 日程类别（帐号） */
	private String type;
	/**
	 * Row objects in display order; positions passed to the getters index straight into this list,
	 * so an out-of-range position throws.
	 */
	private List rows = new ArrayList();
	private boolean editMode = false;
	private boolean loading = false;
	private boolean more = true;

	public ScheduleListAdapter(Context context, String type) {
		this.context = context;
		this.type = type;
	}

	public void addItem(String id, String title, String date, String time, boolean checked) {
		rows.add(new Row(id, title, date, time, checked));
	}

	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public boolean hasMore() {
		return more;
	}

	public void setHasMore(boolean more) {
		this.more = more;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		notifyDataSetChanged();
	}

	public boolean isChecked(int position) {
		return ((Row) rows.get(position)).checked;
	}

	/**
	 * Only the row's state changes; nothing is redrawn until notifyDataSetChanged runs, for
	 * example through setEditMode.
	 */
	public void setChecked(int position, boolean checked) {
		((Row) rows.get(position)).checked = checked;
	}

	public void setAllChecked(boolean checked) {
		for (int i = 0; i < rows.size(); i++) {
			((Row) rows.get(i)).checked = checked;
		}
	}

	/**
	 * Counts by scanning every row on each call.
	 */
	public int getCheckedCount() {
		int n = 0;
		for (int i = 0; i < rows.size(); i++) {
			if (((Row) rows.get(i)).checked) {
				n++;
			}
		}
		return n;
	}

	public String getIdAt(int position) {
		return ((Row) rows.get(position)).id;
	}

	/**
	 * 删除指定id的日程行
	 */
	public void removeItem(String id) {
		// Removes only the first row with a matching id; when nothing matches, the list is
		// unchanged but observers are still notified.
		for (int i = 0; i < rows.size(); i++) {
			if (((Row) rows.get(i)).id.equals(id)) {
				rows.remove(i);
				break;
			}
		}
		notifyDataSetChanged();
	}

	public void clear() {
		rows.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so ids shift when rows are removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row view is refilled in full below, so no text or check state from its
		// previous row remains.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_schedulelist, parent, false);
		}
		Row row = (Row) rows.get(position);
		((TextView) convertView.findViewById(R.id.tv_schedule_item_title)).setText(row.title);
		((TextView) convertView.findViewById(R.id.tv_schedule_item_date)).setText(row.date);
		((TextView) convertView.findViewById(R.id.tv_schedule_item_time)).setText(row.time);
		CheckBox check = (CheckBox) convertView.findViewById(R.id.cb_schedule_item);
		check.setVisibility(editMode ? View.VISIBLE : View.GONE);
		check.setChecked(row.checked);
		return convertView;
	}

	private static class Row {
		String id;
		String title;
		String date;
		String time;
		boolean checked;

		Row(String id, String title, String date, String time, boolean checked) {
			this.id = id;
			this.title = title;
			this.date = date;
			this.time = time;
			this.checked = checked;
		}
	}
}
