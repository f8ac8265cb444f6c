/*
 * On swipe-to-refresh, sets the list page's hasMore flag, empties the shared image list and
 * reloads the current column through page.loadScenery.
 */
package com.belsario.business.mh.newschoolscenery.view;

import android.support.v4.widget.SwipeRefreshLayout;

import com.belsario.business.mh.newschoolscenery.model.SceneryListCache;
import com.belsario.core.util.Logger;

class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	final newHomePageSchoolSceneryListpage page;
	
	PullRefreshListener(newHomePageSchoolSceneryListpage p_page)
	{
		page = p_page;
	}

	@Override
	public void onRefresh()
	{
		page.hasMore = true;
		// Cleared before loading, so old items do not mix with the reloaded ones.
		SceneryListCache.getItems().clear();
		
		try
		{
			page.loadScenery(page.columnId);
		}
		catch(Exception e)
		{
			// A failure is only logged, and the refresh continues without new data.
			Logger.log("newHomePageSchoolSceneryListpage", "****获取图片地址错误****");
		}
	}
}
