/*
 * Month-view adapter: each row shows a CourseItem's weekday and section, and a class count taken
 * from a map of course groups keyed by CourseItem.timeKey.
 */
package com.belsario.teachersyllabus.business.syllabus.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.teachersyllabus.R;
import com.belsario.teachersyllabus.business.model.CourseItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 月视图：一周的课程按星期、节次排列，每行写出同一时间上课的班级数
 */
public class SyllabusDetailAdapter extends BaseAdapter {
	/**
	 * Indexes 1 to 7 turn weekday numbers Monday through Sunday into Chinese day characters; index
	 * 0 is not a weekday.
	 */
	private static final String[] DAYS = { "", "一", "二", "三", "四", "五", "六", "日" };
	private Context context;
	private ArrayList courses = new ArrayList();
	private HashMap groups = new HashMap();

	public SyllabusDetailAdapter(Context context) {
		this.context = context;
	}

	public void clear() {
		courses.clear();
		groups.clear();
		notifyDataSetChanged();
	}

	public void setData(ArrayList list, HashMap map) {
		courses = new ArrayList(list);
		// The map is kept as given and not copied, so later changes the caller makes to it show up
		// in the rows.
		groups = map;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return courses.size();
	}

	@Override
	public Object getItem(int position) {
		return courses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.adapter_teacher_syllabus_view, parent, false);
		}
		CourseItem item = (CourseItem) courses.get(position);
		String day;
		try {
			// A numeric weekday such as 3 picks the third day character; non-numeric or
			// out-of-range text throws and is shown as it is.
			day = DAYS[Integer.parseInt(item.weekday)];
		} catch (Exception e) {
			day = item.weekday;
		}
		String time = "周" + day + " 第" + item.sections + "节";
		ArrayList group = (ArrayList) groups.get(CourseItem.timeKey(item));
		// The count suffix appears only when more than one course shares the time key; for
		// example, a group of 3 appends a count of 3 classes.
		if (group != null && group.size() > 1) {
			time = time + "（" + group.size() + "个班）";
		}
		((TextView) view.findViewById(R.id.tv_start_section)).setText(time);
		((TextView) view.findViewById(R.id.tv_syllabus_name)).setText(item.courseName + "  " + item.className
				+ "  " + item.classroom);
		return view;
	}
}
