/*
 * Reacts to search box edits for ContactListPage: every change shows the clear button, an empty
 * query hides the index texts and restores adapter2, and any other text goes through applyFilter.
 */
package com.belsario.contact.business.contact.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ContactListSearchWatcher implements TextWatcher {
	final ContactListPage page;

	ContactListSearchWatcher(ContactListPage page) {
		this.page = page;
	}

	@Override
	public void afterTextChanged(Editable s) {
		page.coverIndexText.setVisibility(View.GONE);
		if (s.toString().equals("")) {
			page.titleIndexText.setVisibility(View.GONE);
			page.listView.setAdapter(page.adapter2);
		} else {
			page.applyFilter();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		page.searchDeleteButton.setVisibility(View.VISIBLE);
	}
}
