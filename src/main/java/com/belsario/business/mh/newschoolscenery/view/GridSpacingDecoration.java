/*
 * Adds the same spacing on all four sides of every grid item.
 */
package com.belsario.business.mh.newschoolscenery.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class GridSpacingDecoration extends RecyclerView.ItemDecoration
{
	final newHomePageSchoolSceneryListpage page;
	private int spacing;
	
	public GridSpacingDecoration(newHomePageSchoolSceneryListpage p_page, int spacing)
	{
		page = p_page;
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
			RecyclerView.State state) 
	{
		// Both neighbours add their own margin, so adjacent items end up twice the spacing apart
		// while the outer edges get it once; spacing 10 gives 20 between items.
		outRect.left = spacing;
		outRect.right = spacing;
		outRect.bottom = spacing;
        outRect.top = spacing;
	}
}
