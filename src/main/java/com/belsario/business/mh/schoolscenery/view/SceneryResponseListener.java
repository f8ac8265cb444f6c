/*
 * Adds each downloaded scenery bitmap to the list page as a new padded ImageView that keeps its
 * aspect ratio, appending it to whichever of the page's two columns has fewer children.
 */
package com.belsario.business.mh.schoolscenery.view;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Response;

/**
 * 一张风景图片下载完成：放进当前较短的一列
 */
class SceneryResponseListener implements Response.Listener<Bitmap> {
	final HomePageSchoolSceneryListPage page;

	SceneryResponseListener(HomePageSchoolSceneryListPage page) {
		this.page = page;
	}

	@Override
	public void onResponse(Bitmap bitmap) {
		// When layout01 is null, the bitmap is dropped and nothing is added.
		if (page.layout01 == null) {
			return;
		}
		ImageView image = new ImageView(page);
		image.setAdjustViewBounds(true);
		image.setImageBitmap(bitmap);
		image.setPadding(2, 2, 2, 2);
		// Columns are compared by child count, not by height, and a tie goes to layout01. With 3
		// and 3 children the image joins layout01; with 4 and 3 it joins layout02.
		LinearLayout column = page.layout01.getChildCount() <= page.layout02.getChildCount() ? page.layout01 : page.layout02;
		// Every image uses the page's shared itemLayoutParams.
		column.addView(image, page.itemLayoutParams);
	}
}
