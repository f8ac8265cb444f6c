/*
 * Holds the icon, name and background container of one category tile. It forwards taps on the
 * whole tile, with the holder's current position, to the click listener it was given at creation.
 */
package com.belsario.archives.business.archives.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.archives.business.archives.R;
import com.belsario.core.view.CircleNetworkImage;

public class CategoryViewHolder extends RecyclerView.ViewHolder implements OnClickListener{
	CircleNetworkImage imageView;
	TextView nameView;
	LinearLayout container;
	final CategoryAdapter adapter;
	private CategoryClickListener clickListener;
	public CategoryViewHolder(CategoryAdapter adapter, View itemView, CategoryClickListener clickListener) {
		super(itemView);
		this.adapter = adapter;
		imageView = (CircleNetworkImage) itemView.findViewById(R.id.in_item_imageview);
		nameView = (TextView) itemView.findViewById(R.id.in_item_tv);
		container = (LinearLayout) itemView.findViewById(R.id.a11111);
		this.clickListener = clickListener;
		itemView.setOnClickListener(this);
	}
	@Override
	public void onClick(View view) {
		// A null listener, as when none was set on the adapter before this holder was created,
		// makes taps do nothing.
		if(clickListener != null) {
			clickListener.onItemClick(view, getPosition());
		}
	}
}
