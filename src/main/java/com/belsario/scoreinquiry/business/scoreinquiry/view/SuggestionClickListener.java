/*
 * Opens the detail page for a suggestion picked from the list page's search box. The picked
 * entry's text is compared with the title of each cached score item in order, and the first match
 * clears the search box and opens that item's id.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.belsario.scoreinquiry.business.scoreinquiry.model.ScoreItem;

import java.util.List;

class SuggestionClickListener implements OnItemClickListener {

	final ScoreinquiryListPage listPage;
	
	SuggestionClickListener(ScoreinquiryListPage listPage) {
		this.listPage = listPage;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long rowId) {
		List<ScoreItem> items = listPage.getCachedItems();
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				if (parent.getAdapter() != null) {
					if (parent.getAdapter().getItem(position)
							.toString().equals(items.get(i).getTitle())) {
						// Clearing the text fires the list page's afterTextChanged, which hides
						// the keyboard and reruns the search with an empty keyword.
						listPage.searchInput.setText("");
						String id = items.get(i).getId();
						listPage.openDetail(id);
						return;
					}
				}
			}
		}
	}

}
