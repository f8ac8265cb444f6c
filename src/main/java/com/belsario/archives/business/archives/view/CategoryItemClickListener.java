/*
 * Handles a tap on a category. It removes the document fragments already shown, marks the tapped
 * category selected and requests that category's documents for the page's person.
 */
package com.belsario.archives.business.archives.view;

import android.view.View;

import com.belsario.archives.business.archives.model.CategoryInfo;
import com.belsario.archives.business.archives.view.adapter.CategoryClickListener;

class CategoryItemClickListener implements CategoryClickListener {
	final CategoryListPage page;

	CategoryItemClickListener(CategoryListPage page) {
		this.page = page;
	}

	@Override
	public void onItemClick(View view, int position) {
		// Each fragment from earlier results is removed in its own committed transaction.
		for (int i = 0; i < page.fragmentStack.size(); i++) {
			page.transaction = page.fragmentManager.beginTransaction();
			page.transaction.remove(page.fragmentStack.get(i));
			page.transaction.commit();
		}
		CategoryInfo categoryInfo = page.categories.get(position);

		page.categoryAdapter.setSelectedPosition(position);
		page.pendingItems.clear();
		page.outText.setText(categoryInfo.getName());
		// The name stays hidden until showDataItems receives a non-empty result.
		page.outText.setVisibility(View.INVISIBLE);
		page.scrollToPosition(position);
		page.requestCategories(categoryInfo.getId(),page.personId);
	}
}
