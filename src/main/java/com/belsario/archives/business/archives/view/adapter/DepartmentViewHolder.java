/*
 * Holds the name view of one department row and forwards taps on the row, with the holder's
 * current position, to the listener from the adapter. With no listener, taps are ignored.
 */
package com.belsario.archives.business.archives.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.belsario.archives.business.archives.R;

public class DepartmentViewHolder extends RecyclerView.ViewHolder implements OnClickListener{
	TextView nameView;
	final DepartmentAdapter adapter;
	private DepartmentClickListener clickListener;
	public DepartmentViewHolder(DepartmentAdapter adapter, View itemView, DepartmentClickListener clickListener) {
		super(itemView);
		this.adapter = adapter;
		nameView = (TextView) itemView.findViewById(R.id.tv_department);
		this.clickListener = clickListener;
		itemView.setOnClickListener(this);
	}
	@Override
	public void onClick(View view) {
		if(clickListener != null) {
			clickListener.onItemClick(view, getPosition());
		}
	}
}
