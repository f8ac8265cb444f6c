/*
 * Runnable that, when run, hides the cover index letter of the ContactListPage it was built with.
 */
package com.belsario.contact.business.contact.view;

import android.view.View;

class CoverIndexHider implements Runnable {
	final ContactListPage page;

	CoverIndexHider(ContactListPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.coverIndexText.setVisibility(View.GONE);
	}
}
