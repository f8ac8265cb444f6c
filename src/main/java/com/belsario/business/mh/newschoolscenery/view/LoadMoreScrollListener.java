/*
 * Calls loadMore on the list page when a downward scroll stops near the end of the staggered grid.
 * onScrolled records the scroll direction in page.loading, and onScrollStateChanged checks it once
 * scrolling is idle.
 */
package com.belsario.business.mh.newschoolscenery.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener
{
	final newHomePageSchoolSceneryListpage page;
	
	LoadMoreScrollListener(newHomePageSchoolSceneryListpage p_page)
	{
		page = p_page;
	}
	
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState)
	{
		super.onScrollStateChanged(recyclerView, newState);
		page.layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
		
		if(newState == RecyclerView.SCROLL_STATE_IDLE)
		{
			// The array is sized for two spans, and only the first span's position is checked.
			int[] lastVisibleItemPositions = page.layoutManager.findLastCompletelyVisibleItemPositions(new int[] {0, 1});
			int itemCount = page.layoutManager.getItemCount();
			
			// Example: with itemCount 16, the first span's last fully visible position must be 14
			// or 15.
			if(lastVisibleItemPositions[0] > itemCount - 3 && page.loading)
			{
				page.loadMore();
			}
		}
	}
	
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) 
	{
		super.onScrolled(recyclerView, dx, dy);
		if (dy > 0) 
			page.loading = true;
		else
			page.loading = false;
	}
}
