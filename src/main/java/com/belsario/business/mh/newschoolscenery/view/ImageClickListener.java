/*
 * Opens ShowImageActivity from the list page when a scenery image is tapped, passing the row's
 * adapter position as the "position" extra with request code 1.
 */
package com.belsario.business.mh.newschoolscenery.view;

import android.content.Intent;
import android.view.View;

class  ImageClickListener implements View.OnClickListener {
	final SceneryAdapter adapter;
	private final int position;

	ImageClickListener(SceneryAdapter adapter, int position) {
		this.position = position;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.listpage, ShowImageActivity.class);
		intent.putExtra("position", position);
		adapter.listpage.startActivityForResult(intent, 1);

	}
}
