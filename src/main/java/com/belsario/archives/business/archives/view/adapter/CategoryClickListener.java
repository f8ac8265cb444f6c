package com.belsario.archives.business.archives.view.adapter;

import android.view.View;

/**
 * Callback for a tapped category tile, given the tile view and its position.
 */
public interface CategoryClickListener {
	void onItemClick(View view, int position);
}
