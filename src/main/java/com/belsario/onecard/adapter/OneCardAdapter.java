/*
 * Draws consumption records as list rows, one ConsumeRecord per row showing its date, area, bill
 * and balance strings. setRecords swaps in a new list, which the count, item and row methods read
 * on each call. The list starts empty, so the adapter can be shown before any records arrive.
 */
package com.belsario.onecard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.onecard.R;
import com.belsario.onecard.model.ConsumeRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录列表：时间、地点、金额、余额
 */
public class OneCardAdapter extends BaseAdapter {
	private Context context;
	private List records = new ArrayList();

	public OneCardAdapter(Context context) {
		this.context = context;
	}

	public void setRecords(List records) {
		// Stores the caller's list itself. Every element must be a ConsumeRecord, or the cast in
		// getView fails.
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.onecard_list_item, parent, false);
		}
		ConsumeRecord record = (ConsumeRecord) records.get(position);
		((TextView) convertView.findViewById(R.id.tv_onecard_query_list_date_text)).setText(record.date);
		((TextView) convertView.findViewById(R.id.tv_onecard_query_list_area_text)).setText(record.area);
		((TextView) convertView.findViewById(R.id.tv_onecard_query_list_bill_text)).setText(record.bill);
		((TextView) convertView.findViewById(R.id.tv_onecard_query_list_balance_text)).setText(record.balance);
		return convertView;
	}
}
