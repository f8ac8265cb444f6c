/*
 * Wipes the search history: the cached entry, the full list and the shown filtered list, then
 * refreshes the history adapter.
 */
package com.belsario.archives.business.archives.view;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {

	final PersonnelListPage page;

	ClearHistoryClickListener(PersonnelListPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.cacheHelper.remove("cachedata");
		page.allHistory.clear();
		page.searchHistory.clear();
		page.searchAdapter.notifyDataSetChanged();
	}
}
