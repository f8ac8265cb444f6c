/*
 * Reacts to edits in the search box by toggling the delete button and filtering the shown history
 * to entries that contain the typed text.
 */
package com.belsario.archives.business.archives.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

	final PersonnelListPage page;

	SearchTextWatcher(PersonnelListPage page) {
		this.page = page;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// keywordEmpty makes the delete button change only when the text crosses between empty and
		// non-empty.
		if (s.length() != 0 && page.keywordEmpty) {
			page.searchDeleteButton.setVisibility(View.VISIBLE);
			page.keywordEmpty = false;
		}
		if (s.length() == 0) {
			page.searchDeleteButton.setVisibility(View.GONE);
			page.keywordEmpty = true;
		}
		page.searchKeyword = s.toString();
		if (page.keywordEmpty == false) {
			// This is a case-sensitive substring match: with history [wang, li, wangli] and text
			// li, the shown list becomes [li, wangli]. matchedHistory is only scratch space and is
			// emptied after the copy.
			for (int i = 0; i < page.allHistory.size(); i++) {
				if (page.allHistory.get(i).contains(page.searchKeyword)) {
					page.matchedHistory.add(page.allHistory.get(i));
				}
			}
			page.searchHistory.clear();
			page.searchHistory.addAll(page.matchedHistory);
			page.matchedHistory.clear();
		} else {
			page.searchHistory.clear();
			page.searchHistory.addAll(page.allHistory);
			page.setLoadingVisible(false);
		}
		page.searchAdapter.notifyDataSetChanged();

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (page.searchFocused) {
			page.searchScroll.setVisibility(View.VISIBLE);
			page.personList.setVisibility(View.GONE);
		}
	}

}
