/*
 * Adapter for the result list, with a header row at position 0 and one row per course after it.
 * Course names and credits are kept in two parallel lists filled by addItem. The viewed course
 * index set by refreshRow chooses the highlight colour when a row is bound.
 */
package com.belsario.coursetask.business.coursetask.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.coursetask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询结果列表：第 0 行是表头（课程名称、学分），其后每行一门课程。
 * refreshRow 标出最近查看过的课程（课程下标，从 0 起）。
 */
public class CoursetaskResultAdapter extends BaseAdapter {
	private Context context;
	private List names;
	private List credits;
	/**
	 * -1 highlights nothing. The value is a course index, so the highlighted adapter position is
	 * viewedRow + 1.
	 */
	private int viewedRow = -1;

	/**
	 * size is only the initial capacity; both lists start empty.
	 */
	public CoursetaskResultAdapter(Context context, int size) {
		this.context = context;
		names = new ArrayList(size);
		credits = new ArrayList(size);
	}

	public void addItem(String name, String credit) {
		names.add(name);
		credits.add(credit);
	}

	public void refreshRow(int index) {
		// Only stores the index; rows already drawn keep their colour until they are bound again.
		viewedRow = index;
	}

	@Override
	public int getCount() {
		// One extra for the header, so a search with no courses still gives a count of 1.
		return names.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position == 0 ? null : names.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_coursetask_result, parent, false);
		}
		TextView nameView = (TextView) convertView.findViewById(R.id.tv_coursetask_result_name);
		TextView creditView = (TextView) convertView.findViewById(R.id.tv_coursetask_result_credit);
		if (position == 0) {
			nameView.setText(context.getString(R.string.str_tv_coursetask_course_name));
			creditView.setText(context.getString(R.string.str_tv_coursetask_credit));
			convertView.setBackgroundColor(0xFFE3F2FD);
		} else {
			nameView.setText((String) names.get(position - 1));
			creditView.setText((String) credits.get(position - 1));
			// Backgrounds are set on every bind because convertView is recycled; e.g. after
			// refreshRow(2), position 3 is highlighted and a reused view bound elsewhere is reset
			// to white.
			convertView.setBackgroundColor(position - 1 == viewedRow ? 0xFFFFF9C4 : 0xFFFFFFFF);
		}
		return convertView;
	}
}
