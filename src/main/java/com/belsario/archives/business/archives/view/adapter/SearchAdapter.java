/*
 * Shows search-history strings in a list, one text row each, recycling rows through a
 * SearchViewHolder kept in the view's tag.
 */
package com.belsario.archives.business.archives.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.archives.business.archives.R;

import java.util.ArrayList;

public class SearchAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	
	public SearchAdapter(Context context, ArrayList items) {
		super();
		this.context = context;
		this.items = items;
	}
	
	public String getItemText(int position) {
		// Items are cast to String, so any other type in the list fails here.
		return (String) items.get(position);
	}
	
	@Override
	public int getCount() {
		// A null list reports 0 rows; the other methods assume a non-null list.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getItemText(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchViewHolder viewHolder = null;
		if(convertView == null) {
			viewHolder = new SearchViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.search_item, null);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.item_search_tv);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SearchViewHolder) convertView.getTag();
		}
		
		// The text is set on every call because a recycled row still holds its previous text.
		viewHolder.textView.setText((CharSequence) items.get(position));

		
		return convertView;
	}
}
