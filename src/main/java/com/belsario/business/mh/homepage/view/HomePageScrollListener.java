/*
 * Scroll listener that asks the home page for its next page of data when the list comes to rest on
 * its last item. It acts only when scrolling goes idle. It checks the page's reload and loading
 * flags so that no second load starts while one is running.
 */
package com.belsario.business.mh.homepage.view;

import android.widget.AbsListView;

import com.belsario.core.model.UserInfoData;

class HomePageScrollListener implements AbsListView.OnScrollListener
{

    final HomePage page;

    HomePageScrollListener(final HomePage page)
    {
        this.page = page;
    }

    /**
     * Left empty because paging is driven only by the idle state, not by each scroll step.
     */
    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
            final int totalItemCount)
    {
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState)
    {
        if(SCROLL_STATE_IDLE == scrollState)
        {
            // With 20 rows, resting at position 19 matches getCount() - 1 and may load; any
            // earlier resting position does nothing.
            final int position = view.getLastVisiblePosition();
            UserInfoData.initInstance(page).isLoggedIn();
            // load the next page once the list is scrolled to its last item
            if(position == view.getCount() - 1 && page.isNeedsReload() == false && page.homePage != null
                    && page.homePage.isLoading() == false)
            {
                page.setHasMore(false);
                page.loadNextPage();
            }
        }
    }
}
