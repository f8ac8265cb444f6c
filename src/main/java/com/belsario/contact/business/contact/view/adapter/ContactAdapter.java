/*
 * Adapts a list of ContactInfo to rows showing name and department, plus an index letter above the
 * first row of each letter group. The letters are worked out once in the constructor into
 * indexList, a list parallel to items, and getView reads both at the same position. The items list
 * is kept by reference, not copied.
 */
package com.belsario.contact.business.contact.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.contact.R;
import com.belsario.contact.business.contact.model.ContactInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表。每行一个索引字母（首字母缩写或拼音的首字母，大写；没有时为"null"），
 * 与联系人一一对应
 */
public class ContactAdapter extends BaseAdapter {

	private Context context;
	private List items;
	/**
	 * Computed only in the constructor and emptied only by clear. If items gains entries any other
	 * way, indexList.get fails for the new rows, so new data needs a new adapter.
	 */
	private List indexList = new ArrayList();

	public ContactAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		for (int i = 0; i < items.size(); i++) {
			indexList.add(indexOf((ContactInfo) items.get(i)));
		}
	}

	/**
	 * Takes initials, or pinyin when initials are blank. Initials " zs" give "Z"; blank initials
	 * with pinyin "wang" give "W"; both blank give "null".
	 */
	private static String indexOf(ContactInfo contact) {
		String key = contact.getInitials();
		if (key == null || key.trim().equals("")) {
			key = contact.getPinyin();
		}
		if (key == null || key.trim().equals("")) {
			return "null";
		}
		// Trimming first means leading spaces never become the letter.
		return key.trim().substring(0, 1).toUpperCase();
	}

	public List getData() {
		return items;
	}

	public List getItems() {
		return items;
	}

	public List getIndexList() {
		return indexList;
	}

	/**
	 * Clears both lists together so they stay the same length, then refreshes the view.
	 */
	public void clear() {
		items.clear();
		indexList.clear();
		notifyDataSetChanged();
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
			// A new row is inflated only when there is no recycled view to reuse.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_contact_list, parent, false);
		}
		ContactInfo contact = (ContactInfo) items.get(position);
		// 同一索引的第一行显示索引字母
		TextView index = (TextView) convertView.findViewById(R.id.tv_contact_item_index);
		String letter = (String) indexList.get(position);
		// For letters [A, A, B], rows 0 and 2 show a header. Each letter gets a single header only
		// if items is sorted by letter.
		boolean first = position == 0 || !letter.equals(indexList.get(position - 1));
		// Contacts with no usable letter are grouped under "#".
		index.setText("null".equals(letter) ? "#" : letter);
		index.setVisibility(first ? View.VISIBLE : View.GONE);
		((TextView) convertView.findViewById(R.id.tv_contact_item_name)).setText(contact.getName());
		String department = contact.getDepartment();
		((TextView) convertView.findViewById(R.id.tv_contact_item_department))
				.setText(department == null ? "" : department);
		return convertView;
	}
}
