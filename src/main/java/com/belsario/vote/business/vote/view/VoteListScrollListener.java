/*
 * Fades the page's top bar in as the scroll view moves down through the header. The bar's alpha is
 * the vertical scroll offset divided by headerHeight minus 50.
 */
package com.belsario.vote.business.vote.view;

import com.belsario.vote.business.vote.view.custom.ScrollListener;

class VoteListScrollListener implements ScrollListener {
	final VoteListPage page;

	VoteListScrollListener(final VoteListPage voteListPage) {
		page = voteListPage;
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (t <= (page.headerHeight - 50)) {
			// For example, with headerHeight 378 the limit is 328, so t = 164 gives alpha 0.5.
			// Beyond 328 nothing is updated, so the bar keeps its last alpha, which the 0.98 snap
			// makes exactly 1 near the end.
			float p = ((float) t / (page.headerHeight - 50));
			if (p > 0.98) {
				p = 1;
			}
			page.topLayout.setAlpha(p);
		}
	}
}
