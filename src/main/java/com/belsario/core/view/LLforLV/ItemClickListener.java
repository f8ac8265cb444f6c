/*
 * Callback receiving the clicked view, its data item and its zero-based index.
 */
package com.belsario.core.view.LLforLV;

import android.view.View;

public interface ItemClickListener
{
	void onItemClick(View v, Object obj, int position);
}
