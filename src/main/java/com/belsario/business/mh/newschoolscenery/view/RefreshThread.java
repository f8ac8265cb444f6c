/*
 * Waits one second on a background thread, then posts StopRefreshTask to the UI thread, where
 * Android requires view changes to run.
 */
package com.belsario.business.mh.newschoolscenery.view;

import android.os.SystemClock;

class RefreshThread extends Thread
{
	final newHomePageSchoolSceneryListpage page;
	
	RefreshThread(newHomePageSchoolSceneryListpage p_page)
	{
		page = p_page;
	}
	
	@Override
	public void run()
	{
		// 睡眠1秒钟
		SystemClock.sleep(1000);	
		
		page.runOnUiThread(new StopRefreshTask(this));
	}
}
