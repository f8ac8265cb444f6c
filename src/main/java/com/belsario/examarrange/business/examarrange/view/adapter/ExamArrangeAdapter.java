/*
 * List adapter for ExamArrangeRecord rows. addItem appends rows, and getView binds each record's
 * ten display fields into an item_examarrange_teacher row. Row views are recycled through
 * convertView. Every text view is set on each call, so a reused row never keeps the previous
 * record's text.
 */
package com.belsario.examarrange.business.examarrange.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.examarrange.R;
import com.belsario.examarrange.business.examarrange.model.ExamArrangeRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 教师监考安排列表适配器
 */
public class ExamArrangeAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Only grows, through addItem, and in insertion order. BaseAdapter does not notify the list by
	 * itself, so rows added after the adapter is attached appear only once notifyDataSetChanged is
	 * called.
	 */
	private List items = new ArrayList();

	public ExamArrangeAdapter(Context context) {
		this.context = context;
	}

	public void addItem(ExamArrangeRecord record) {
		items.add(record);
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
		// The position serves as the id, so ids are not stable if items change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a row only when there is no recycled view to reuse; parent is given for layout
		// params but the row is not attached to it.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_examarrange_teacher, parent, false);
		}
		// The cast requires every item to be an ExamArrangeRecord, which addItem's parameter type
		// ensures.
		ExamArrangeRecord record = (ExamArrangeRecord) items.get(position);
		((TextView) convertView.findViewById(R.id.tv_teacher_subjectName)).setText(record.getCourseName());
		((TextView) convertView.findViewById(R.id.tv_examarrange_teacher_jksj)).setText(record.getCourseTime());
		((TextView) convertView.findViewById(R.id.tv_examarrange_teacher_jkdd)).setText(record.getPlace());
		((TextView) convertView.findViewById(R.id.tv_examarrange_teacher_bjmc)).setText(record.getClassName());
		((TextView) convertView.findViewById(R.id.tv_examarrange_teacher_ksrs)).setText(record.getExamineeCount());
		((TextView) convertView.findViewById(R.id.tv_examarrange_teacher_rkjs)).setText(record.getTeacher());
		((TextView) convertView.findViewById(R.id.tv_examarrange_teacher_kkxy)).setText(record.getCollege());
		((TextView) convertView.findViewById(R.id.tv_examarrange_teacher_zxkjs)).setText(record.getChiefPatrol());
		((TextView) convertView.findViewById(R.id.tv_examarrange_teacher_fxkjs)).setText(record.getDeputyPatrol());
		((TextView) convertView.findViewById(R.id.tv_examarrange_teacher_jkjs)).setText(record.getInvigilator());
		return convertView;
	}
}
