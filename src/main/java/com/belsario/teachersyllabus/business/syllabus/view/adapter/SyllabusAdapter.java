/*
 * Week-view adapter that keeps its own list of CourseItem rows and fills one item layout per row
 * with the section, the course name, and the class, teacher and classroom.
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

/**
 * 周视图：一天的课程，每行节次、课程名、班级与教室
 */
public class SyllabusAdapter extends BaseAdapter {
	private Context context;
	private ArrayList courses = new ArrayList();

	public SyllabusAdapter(Context context) {
		this.context = context;
	}

	public void clear() {
		courses.clear();
		notifyDataSetChanged();
	}

	/**
	 * Copies the given list, so later changes to the caller's list do not reach the adapter until
	 * the next setData; notifyDataSetChanged makes the list redraw.
	 */
	public void setData(ArrayList list) {
		courses = new ArrayList(list);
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
		// The row position also serves as the row id.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row view is reused and only its texts are replaced.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.adapter_teacher_syllabuslist_item, parent, false);
		}
		CourseItem item = (CourseItem) courses.get(position);
		((TextView) view.findViewById(R.id.tv_start_section)).setText("第" + item.sections + "节");
		((TextView) view.findViewById(R.id.tv_syllabus_curriculum_name_item)).setText(item.courseName);
		((TextView) view.findViewById(R.id.tv_syllabus_teacher_name_item)).setText(item.className + "  "
				+ item.teacherName + "  " + item.classroom);
		return view;
	}
}
