/*
 * Switches the subscription page between edit mode and normal mode, using the page's submitted
 * flag.
 */
package com.belsario.business.mh.homepage.view.SubFrameWork;

import android.view.View;

class EditToggleListener implements View.OnClickListener {
	final NewSubscribePage page;

	EditToggleListener(NewSubscribePage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// submitted true means edit mode: delete buttons shown, dragging on and containerLayout
		// hidden. Each tap flips the flag, applies the opposite set of states and changes the
		// button label.
		if (page.submitted) {
			try {
				page.submitted = false;
				page.mineAdapter.setDeleteVisible(page.submitted);
				page.mineGridView.setCanDrag(false);
				page.editView.setText(" 排序删除 ");
				page.containerLayout.setVisibility(View.VISIBLE);
			} catch (Exception e) {

			}
		} else {
			try {
				page.submitted = true;
				page.mineAdapter.setDeleteVisible(page.submitted);
				page.mineGridView.setCanDrag(true);
				page.editView.setText(" 完 成 ");
				page.containerLayout.setVisibility(View.GONE);
			} catch (Exception e) {

			}

		}
	}
}
