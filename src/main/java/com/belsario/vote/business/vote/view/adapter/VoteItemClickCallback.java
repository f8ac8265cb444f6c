/*
 * Receives the tapped vote button's view and the list position of its row.
 */
package com.belsario.vote.business.vote.view.adapter;

import android.view.View;

public interface VoteItemClickCallback {
	public void onItemClick(View view, int position);
}
