/*
 * Builds one row per info item for CategoryInfoFragment's list layout, showing each item's name
 * next to its id.
 */
package com.belsario.archives.business.archives.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsario.archives.business.archives.R;
import com.belsario.archives.business.archives.model.InfoItem;
import com.belsario.core.view.LLforLV.ListAdapter2;

import java.util.ArrayList;

class InfoItemAdapter extends ListAdapter2 {
	final CategoryInfoFragment fragment;

	public InfoItemAdapter(CategoryInfoFragment fragment, Context context,
			ArrayList<InfoItem> items) {
		super(context, items);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position) {
		// Each call inflates a new row; the name field gets the item's name and the value field
		// gets getId().
		View view = getInflater().inflate(R.layout.information_item, null);
		TextView itemName = (TextView) view.findViewById(R.id.item_name);
		itemName.setText(((InfoItem) getItem(position)).getName());
		TextView itemValue = (TextView) view.findViewById(R.id.item_value);
		itemValue.setText(((InfoItem) getItem(position)).getId());
		return view;
	}
}
