/*
 * Backs a list view with AffairDetail rows. Callers fill an internal list through the add methods,
 * and getCount reports its size. getView then binds the title, type, writer and draft time of the
 * item at each position into a recycled row. The add and clear methods change only the list, so
 * the caller must call notifyDataSetChanged itself before the view redraws.
 */
package com.belsario.business.mh.affair.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.DrawableIds;
import com.belsario.LayoutIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.affair.model.AffairDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: AffairListAdapter
 * @Description: 办事列表Item适配器
 * 
 */
public class AffairListAdapter extends BaseAdapter {
	private Context context = null;
	/**
	 * Holds only AffairDetail objects; addItem refuses null, so getView never reads a null entry.
	 */
	private List items = null;

	public AffairListAdapter(Context context) {
		this.context = context;
		items = new ArrayList();
	}

	public void clear() {
		if (items != null)
			items.clear();
	}

	public void addItem(AffairDetail affairDetail) {
		// Null details are skipped, so adding [a, null, b] leaves two rows.
		if (affairDetail != null && items != null)
			items.add(affairDetail);
	}

	/**
	 * @Description: 批量增加
	 */
	public void addAll(List affairDetailList) {
		if (affairDetailList != null) {
			int size = affairDetailList.size();
			for (int i = 0; i < size; i++) {
				// Each element is cast, so an element that is not an AffairDetail throws
				// ClassCastException here, after the elements before it were already added.
				addItem((AffairDetail) affairDetailList.get(i));
			}
		}
	}

	public void clearItems() {
		clear();
	}

	public void clearData() {
		clear();
	}

	public void addItems(List affairDetailList) {
		addAll(affairDetailList);
	}

	public void addData(List affairDetailList) {
		addAll(affairDetailList);
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		AffairViewHolder viewHolder;
		// A row is inflated only when the list view has none to recycle. Its four text views are
		// looked up once and kept in the holder stored as the view's tag, so later binds skip
		// findViewById. The selector background is set only here because a recycled row keeps it.
		if (view == null) {
			viewHolder = new AffairViewHolder();
			view = LayoutInflater.from(context).inflate(
					LayoutIds.adapter_affairs_list, null);
			viewHolder.titleView = (TextView) view
					.findViewById(ViewIds.tv_affairs_item_title);
			viewHolder.typeView = (TextView) view
					.findViewById(ViewIds.tv_affairs_item_type_detail);
			viewHolder.writerView = (TextView) view
					.findViewById(ViewIds.tv_affairs_item_wirter);
			viewHolder.draftTimeView = (TextView) view
					.findViewById(ViewIds.tv_affairs_item_draft_time_detail);
			view.setTag(viewHolder);
			view.setBackgroundResource(DrawableIds.affairs_list_item_selector);
		} else {
			viewHolder = (AffairViewHolder) view.getTag();
		}
		AffairDetail affairDetail = (AffairDetail) items.get(position);
		viewHolder.titleView.setText(affairDetail.getTitle());
		viewHolder.typeView.setText(affairDetail.getType());
		viewHolder.writerView.setText(affairDetail.getWriter());
		viewHolder.draftTimeView.setText(affairDetail.getDraftTime());
		return view;
	}

}
