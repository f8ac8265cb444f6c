/*
 * Runs a search from a tapped history entry, using that entry as the keyword in the current
 * department.
 */
package com.belsario.archives.business.archives.view;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final PersonnelListPage page;

	HistoryItemClickListener(PersonnelListPage page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		page.keyword = page.searchHistory.get(position);
		page.persons.clear();
		page.searchFirstPage(page.departmentId, page.keyword);
		// Page 1 was just requested, so the scroll listener asks for page 2 next.
		page.searchMode = 2;
		// Putting the keyword in the box also runs SearchTextWatcher, which filters the shown
		// history.
		page.searchEdit.setText(page.keyword);
	}
}
