/*
 * Closes the full-screen image viewer when any page is tapped, reaching it through the adapter's
 * activity.
 */
package com.belsario.business.mh.newschoolscenery.view;

import android.view.View;

class ItemClickListener implements View.OnClickListener
{
	final ImagePagerAdapter adapter;
	
	ItemClickListener(ImagePagerAdapter p_adapter)
	{
		adapter = p_adapter;
	}

	@Override
	public void onClick(View v) 
	{
		adapter.activity.finish();
	}
	
}
