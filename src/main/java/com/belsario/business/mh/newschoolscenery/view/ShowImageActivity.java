/*
 * Full-screen viewer that pages through the shared scenery image list, starting at the position
 * passed in the launching intent.
 */
package com.belsario.business.mh.newschoolscenery.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.belsario.LayoutIds;
import com.belsario.ViewIds;

/** 
 * 类名称：ShowImageActivity  
 */
public class ShowImageActivity extends Activity
{
	
	private ViewPager viewPager;
	private ImagePagerAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	
		// Must come before setContentView, because Android only accepts window features before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.show_pic);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Bundle.getInt returns 0 when the "position" extra is absent.
		int position = bundle.getInt("position");

	    viewPager = (ViewPager) this.findViewById(ViewIds.msvp);
	    // The adapter gets the application context for inflating pages and creating the request
	    // queue.
	    adapter = new ImagePagerAdapter(this,getApplicationContext());
	    viewPager.setAdapter(adapter);
	    viewPager.setCurrentItem(position);
	    // The listener is attached after the jump, so opening at the first or last image shows no
	    // toast.
	    viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}
}
