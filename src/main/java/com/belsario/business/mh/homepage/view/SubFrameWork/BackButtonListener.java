/*
 * Forwards any click on the view it is attached to into backView on the HomePageSubscribaPage
 * given at construction.
 */
package com.belsario.business.mh.homepage.view.SubFrameWork;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
	final HomePageSubscribaPage page;

	BackButtonListener(HomePageSubscribaPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.backView();
	}
}
