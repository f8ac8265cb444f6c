/*
 * Adapter for the grid mode: one cell per course slot, labelled with weekday and sections, and
 * showing the course name. When several courses share that time, the cell also shows their count.
 * Data arrives through setGroupedData as a slot list plus a map from time key to the courses at
 * that time; clear empties both.
 */
package com.belsario.syllabus.business.syllabus.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.syllabus.R;
import com.belsario.syllabus.business.syllabus.model.CourseItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 网格方式：一周的上课时间，每格一个时间，写出该时间的课程（同一时间有几门时注明门数）
 */
public class CourseGridAdapter extends BaseAdapter {
	/**
	 * Index 0 is blank so a weekday number from 1 to 7 indexes the array directly.
	 */
	private static final String[] DAYS = { "", "一", "二", "三", "四", "五", "六", "日" };
	private Context context;
	private ArrayList slots = new ArrayList();
	private HashMap groups = new HashMap();

	public CourseGridAdapter(Context context) {
		this.context = context;
	}

	public void clear() {
		slots.clear();
		groups.clear();
		notifyDataSetChanged();
	}

	public void setGroupedData(ArrayList list, HashMap map) {
		// The slot list is copied, but the map is kept by reference.
		slots = new ArrayList(list);
		groups = map;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return slots.size();
	}

	@Override
	public Object getItem(int position) {
		return slots.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.adapter_syllabus_view, parent, false);
		}
		CourseItem item = (CourseItem) slots.get(position);
		String day;
		try {
			// Unparsable or out-of-range weekday text such as "8" throws here and falls back to
			// the raw value; weekday "3" with sections "1-2" gives the label 周三 第1-2节.
			day = DAYS[Integer.parseInt(item.weekDay)];
		} catch (Exception e) {
			day = item.weekDay;
		}
		((TextView) view.findViewById(R.id.tv_start_section)).setText("周" + day + " 第" + item.sections + "节");
		String name = item.courseName;
		ArrayList group = (ArrayList) groups.get(CourseItem.timeKey(item));
		// Only a group of two or more adds the count; three courses at one time append （共3门）.
		if (group != null && group.size() > 1) {
			name = name + "（共" + group.size() + "门）";
		}
		((TextView) view.findViewById(R.id.tv_syllabus_name)).setText(name);
		return view;
	}
}
