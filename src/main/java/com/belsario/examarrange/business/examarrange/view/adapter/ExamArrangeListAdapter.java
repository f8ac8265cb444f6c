/*
 * Student counterpart of ExamArrangeAdapter. It holds ExamArrangeInfo items appended with addItem
 * and shows course name, exam time, place and seat number in each item_examarrange_student row,
 * reusing convertView when one is supplied.
 */
package com.belsario.examarrange.business.examarrange.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.examarrange.R;
import com.belsario.examarrange.business.examarrange.model.ExamArrangeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生考试安排列表适配器
 */
public class ExamArrangeListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Appended to only through addItem; a list already showing it updates only after
	 * notifyDataSetChanged.
	 */
	private List items = new ArrayList();

	public ExamArrangeListAdapter(Context context) {
		this.context = context;
	}

	public void addItem(ExamArrangeInfo info) {
		items.add(info);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when no recycled row is given; all four text views are set on every
			// call, so no stale text remains.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_examarrange_student, parent, false);
		}
		// The position is also the item id, as getItemId returns it.
		ExamArrangeInfo info = (ExamArrangeInfo) items.get(position);
		((TextView) convertView.findViewById(R.id.tv_subjectName)).setText(info.getCourseName());
		((TextView) convertView.findViewById(R.id.tv_examarrange_time)).setText(info.getExamTime());
		// jsmc, the classroom, is stored as teacherName by the parser
		((TextView) convertView.findViewById(R.id.tv_examarrange_place)).setText(info.getTeacherName());
		((TextView) convertView.findViewById(R.id.tv_examarrange_seatNum)).setText(info.getSeatNo());
		return convertView;
	}
}
