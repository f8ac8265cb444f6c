/*
 * Backs the grid of subscribed apps on the subscription page. moveItem and setSelectedPosition
 * reorder entries for drag and drop. In edit mode each cell shows a delete button whose
 * DeleteClickListener calls moveToAvailable. joinIds turns the current order into the
 * comma-separated code string that the submit handler saves.
 */
package com.belsario.business.mh.homepage.view.SubFrameWork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belsario.DrawableIds;
import com.belsario.LayoutIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.appcenter.model.AppInfo;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Grid adapter for the subscribed apps; supports reordering and, in edit
 * mode, shows delete buttons that move an app back to the available list.
 * 
 */
public class SubscribeGridAdapter extends BaseAdapter implements
		ReorderableAdapter {
	final NewSubscribePage page;
	/**
	 * Index of the cell to draw invisible; -1 hides none.
	 */
	private int selectedPosition = -1;
	private boolean deleteVisible = false;

	/**
	 * Held by reference, not copied, so edits made through this adapter change the caller's list.
	 */
	private ArrayList items;

	Context context = null;

	/**
	 * 初始化构造函数
	 * 
	 * @param context
	 * @param items
	 */
	public SubscribeGridAdapter(NewSubscribePage page, Context context,
			ArrayList items) {
		this.page = page;
		this.items = items;
		this.context = context;
	}

	// 将数据 连成列表
	public String joinIds() {
		// Builds the string from the dept codes in display order: codes 3, 7 and 9 give "3,7,9",
		// and an empty list returns an empty string.
		String ids = "";
		for (int i = 0; i < items.size(); i++) {
			if (i == 0) {
				ids += ((AppInfo) items.get(i)).getDeptCode();
			} else {
				ids += "," + ((AppInfo) items.get(i)).getDeptCode();
			}
		}
		return ids;
	}

	@Override
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public void moveItem(int oldPosition, int newPosition) {
		// Shifts the item with neighbour swaps. For example, moving 1 to 3 in [A,B,C,D] swaps
		// (1,2) and then (2,3), giving [A,C,D,B]; the final set writes B to slot 3 again. Equal
		// positions change nothing.
		AppInfo item = (AppInfo) items.get(oldPosition);
		if (oldPosition < newPosition) {
			for (int i = oldPosition; i < newPosition; i++) {
				Collections.swap(items, i, i + 1);
			}
		} else if (oldPosition > newPosition) {
			for (int i = oldPosition; i > newPosition; i--) {
				Collections.swap(items, i, i - 1);
			}
		}
		items.set(newPosition, item);
	}

	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void setDeleteVisible(boolean visible) {
		this.deleteVisible = visible;
		notifyDataSetChanged();
	}

	public AppInfo getItemAt(int position) {
		return (AppInfo) items.get(position);
	}

	public void moveToAvailable(int position) {
		// Resets the grid's drag state before the lists change. It then appends the app to the
		// page's available list, removes it here and refreshes both grids.
		page.mineGridView.resetDragState();
		page.allItems.add((AppInfo) items.get(position));
		items.remove(position);
		page.mineAdapter.setItems(items);
		page.allAdapter.setItems(page.allItems);
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return ((AppInfo) items.get(position)).getDeptCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call and convertView is ignored, so no visibility or
		// listener from another cell carries over.
		View view = LayoutInflater.from(context).inflate(LayoutIds.grid_item,
				null);
		TextView image = (TextView) view.findViewById(ViewIds.item_image);
		Button btnDelete = (Button) view.findViewById(ViewIds.item_delete);

		final AppInfo item = getItemAt(position);
		image.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		image.setPadding(20, 10, 20, 10);
		image.setBackgroundResource(DrawableIds.text_view_round_border);
		image.setText(item.getName());
		if (position == selectedPosition) {
			view.setVisibility(View.INVISIBLE);
		}
		btnDelete.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
		// The listener captures this position. It stays in step with the list because each removal
		// goes through setItems, which redraws every cell with new listeners.
		btnDelete.setOnClickListener(new DeleteClickListener(this, position));
		return view;
	}
}
