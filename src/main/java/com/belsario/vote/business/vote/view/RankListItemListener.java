/*
 * Closes the rank list page whenever any row is tapped, whatever view or position the click
 * reports.
 */
package com.belsario.vote.business.vote.view;

import android.view.View;

import com.belsario.vote.business.vote.view.adapter.RankItemClickCallback;

class RankListItemListener implements RankItemClickCallback {
	final RankListPage page;

	RankListItemListener(RankListPage rankListPage) {
		page = rankListPage;
	}

	@Override
	public void onItemClick(View view, int position) {
		page.finish();
	}
}
