/*
 * Runs on the UI thread to stop the refresh spinner and clear the list page's hasMore flag.
 */
package com.belsario.business.mh.newschoolscenery.view;

class StopRefreshTask implements Runnable 
{
	final RefreshThread thread;
	
	StopRefreshTask(RefreshThread p_thread)
	{
		thread = p_thread;
	}
	
	@Override
	public void run()
	{
		thread.page.refreshLayout.setRefreshing(false);
		thread.page.hasMore = false;
	}
}
