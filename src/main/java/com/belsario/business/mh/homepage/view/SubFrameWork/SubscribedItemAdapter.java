/*
 * Backs a reorderable grid of subscribed home page types, like the app grid but without delete
 * buttons. moveItem and setSelectedPosition serve drag and drop. joinNames joins the ids, not the
 * names, of the items in their current order.
 */
package com.belsario.business.mh.homepage.view.SubFrameWork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.DrawableIds;
import com.belsario.LayoutIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.homepage.model.HomePageType;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Grid adapter for the subscribed home page types; supports reordering and
 * hides the item at the selected position.
 * 
 */
public class SubscribedItemAdapter extends BaseAdapter implements
		ReorderableAdapter {
	final HomePageSubscribaPage page;
	private int selectedPosition = -1;
	private final boolean draggable;

	private ArrayList items;

	Context context = null;

	/**
	 * 初始化构造函数
	 * 
	 * @param context
	 * @param items
	 */
	public SubscribedItemAdapter(HomePageSubscribaPage page, Context context,
			ArrayList items) {
		this.page = page;
		this.draggable = false;
		this.items = items;
		this.context = context;
	}

	// 将数据 连成列表
	public String joinNames() {
		// Comma-joins the getId values in display order; ids 2 and 5 give "2,5".
		String ids = "";
		for (int i = 0; i < items.size(); i++) {
			if (i == 0) {
				ids += ((HomePageType) items.get(i)).getId();
			} else {
				ids += "," + ((HomePageType) items.get(i)).getId();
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
		// Uses the same neighbour-swap shift as the app grid. For example, moving 3 to 0 in
		// [A,B,C,D] swaps (3,2), (2,1) and (1,0), giving [D,A,B,C].
		HomePageType item = (HomePageType) items.get(oldPosition);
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

	public HomePageType getItemAt(int position) {
		return (HomePageType) items.get(position);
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
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(LayoutIds.grid_item,
				null);
		TextView image = (TextView) view.findViewById(ViewIds.item_image);

		final HomePageType item = getItemAt(position);
		image.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		image.setPadding(20, 10, 20, 10);
		image.setBackgroundResource(DrawableIds.text_view_round_border);
		image.setText(item.getName());
		// The selected cell keeps its slot in the grid but is drawn invisible; -1 matches no cell.
		if (position == selectedPosition) {
			view.setVisibility(View.INVISIBLE);
		}
		return view;
	}

}
