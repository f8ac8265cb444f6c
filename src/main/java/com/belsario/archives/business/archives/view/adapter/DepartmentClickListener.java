package com.belsario.archives.business.archives.view.adapter;

import android.view.View;

/**
 * Callback for a tapped department row, given the row view and its position.
 */
public interface DepartmentClickListener {
	void onItemClick(View view, int position);
}
