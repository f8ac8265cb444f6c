/*
 * Feeds a RecyclerView with department rows, one name per ArchivesDp, and marks one row as
 * selected. The click listener is fixed in the constructor and passed to each view holder, and the
 * row height is derived from the width given to the constructor.
 */
package com.belsario.archives.business.archives.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belsario.archives.business.archives.R;
import com.belsario.archives.business.archives.model.ArchivesDp;

import java.util.ArrayList;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentViewHolder>{
	private DepartmentClickListener clickListener;
	private ArrayList items;
	private Context context;
	private int width;
	/**
	 * Starts at 0, so the first department shows as selected before any tap.
	 */
	private int selectedPosition;
	
	public DepartmentAdapter(Context context, ArrayList items, int width, DepartmentClickListener clickListener) {
		this.context = context;
		this.width = width;
		this.items = items;
		this.clickListener = clickListener;
	}
	
	@Override
	public DepartmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return newViewHolder(parent, viewType);
	}
	
	public DepartmentViewHolder newViewHolder(ViewGroup parent, int viewType) {
		return new DepartmentViewHolder(this, LayoutInflater.from(context).inflate(R.layout.department_item, parent, false), clickListener);
	}
	
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Rebinds all rows so that only the new position keeps the selected state.
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(DepartmentViewHolder viewHolder, int zhidingweizhideit) {
		bindItem(viewHolder, zhidingweizhideit);
	}
	
	public void bindItem(DepartmentViewHolder viewHolder, int position) {
		// Rows are half the given width tall, so a width of 400 gives 200 px, with 40 px of left
		// padding.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width / 2);
		viewHolder.nameView.setLayoutParams(layoutParams);
		viewHolder.nameView.setPadding(40, 0, 0, 0);
		viewHolder.nameView.setText(((ArchivesDp) items.get(position)).getName());
		// Both branches set the state because rows are recycled and may still carry an old
		// selection.
		if(selectedPosition == position) {
			viewHolder.nameView.setSelected(true);
		} else {
			viewHolder.nameView.setSelected(false);
		}
	}
}
