/*
 * Delete handler for one subscribed cell: it passes the position fixed when the cell was drawn to
 * the adapter, which returns that app to the available list.
 */
package com.belsario.business.mh.homepage.view.SubFrameWork;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	final SubscribeGridAdapter adapter;
	private final int position;

	DeleteClickListener(SubscribeGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.moveToAvailable(position);
	}
}
