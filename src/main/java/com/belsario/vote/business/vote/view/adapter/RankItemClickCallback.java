/*
 * Receives the tapped rank row's view and its adapter position.
 */
package com.belsario.vote.business.vote.view.adapter;

import android.view.View;

public interface RankItemClickCallback {
	void onItemClick(View view, int position);
}
