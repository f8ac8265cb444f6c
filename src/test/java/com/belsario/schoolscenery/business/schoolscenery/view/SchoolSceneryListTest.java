/*
 * Tests the campus scenery page: a pager with one page per scenery type, each page a grid of
 * photos, and a tap that fires the full-screen intent. Only an account is set, with no session or
 * token. The test forces a layout pass so that the pager creates its first page.
 */
package com.belsario.schoolscenery.business.schoolscenery.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.belsario.ServerTestCase;
import com.belsario.ViewIds;
import com.belsario.core.model.UserInfoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Campus scenery (app center 203): a page per scenery type, its photos, a photo full screen. */
@RunWith(RobolectricTestRunner.class)
public class SchoolSceneryListTest extends ServerTestCase {

	@Test
	public void typePagesWithTheirPhotos() {
		UserInfoData.initInstance(app).setAccount("20210001");
		SchoolSceneryListPage page = Robolectric.buildActivity(SchoolSceneryListPage.class,
				new Intent().putExtra("title", "校园风光")).setup().get();
		ViewPager pager = (ViewPager) page.findViewById(ViewIds.vp_sceneryTypeList);
		// The adapter stays null until the scenery types arrive, and there are 2 types.
		waitFor(() -> pager.getAdapter() != null);
		assertEquals(2, pager.getAdapter().getCount());
		// Measures and lays out the pager at 480 by 800 so that it creates its first page. Without
		// this `getChildAt(0)` has no page to search for the grid.
		pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		pager.layout(0, 0, 480, 800);
		GridView grid = (GridView) pager.getChildAt(0).findViewById(ViewIds.gv_scenery);
		waitFor(() -> grid.getCount() == 9);

		// Position 2 is passed as `pos`, and the intent carries the titles and URLs of the whole
		// grid (9 photos), not just the tapped one.
		grid.performItemClick(null, 2, 2);
		Intent detail = shadowOf(page).getNextStartedActivity();
		assertEquals(2, detail.getIntExtra("pos", -1));
		assertEquals("樱花大道", detail.getStringArrayExtra("titles")[2]);
		assertEquals(9, detail.getStringArrayExtra("urls").length);
	}
}
