/*
 * Sizes the avatar view once, on the first global layout. It checks and clears the page's
 * firstLayout flag, then makes the avatar square, with each side equal to the layout's measured
 * height plus 14.
 */
package com.belsario.business.mh.myportal.view;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class AvatarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
	final MyPortalPage_new page;
	private final LinearLayout layout;

	AvatarLayoutListener(MyPortalPage_new page, LinearLayout layout) {
		this.page = page;
		this.layout = layout;
	}



	@Override
	public void onGlobalLayout() {
		if(!page.firstLayout){
			return;
		}
		page.firstLayout=false;
		// For example, a measured height of 100 gives an avatar of 114 by 114.
		int x=layout.getMeasuredHeight()+14;
		ViewGroup.LayoutParams lp = page.avatarView.getLayoutParams();
		lp.height=x;
		lp.width=x;
		page.avatarView.setLayoutParams(lp);
	}
}
