/*
 * A single Robolectric test of the scenery column in the grid layout. It checks that the first
 * load fills the static SceneryListCache with 8 items and saves each photo to a file. It then lays
 * out the grid to check a cell's title, empties the memory bitmap cache so the cell rebinds from
 * the file, and opens the full-screen pager. Finally, one loadMore call adds a ninth item and a
 * further call reports that there is no more.
 */
package com.belsario.business.mh.newschoolscenery.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.util.LruCache;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belsario.ServerTestCase;
import com.belsario.ViewIds;
import com.belsario.business.mh.newschoolscenery.model.SceneryImageItem;
import com.belsario.business.mh.newschoolscenery.model.SceneryListCache;
import com.belsario.business.mh.newschoolscenery.view.cache.BitmapCache;
import com.belsario.core.model.UserInfoData;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Home scenery column (type 1): 8 photos a page, the next page, the end, a photo full screen. */
@RunWith(RobolectricTestRunner.class)
public class SceneryGridTest extends ServerTestCase {

	@Test
	public void twoPagesAndAPhotoFullScreen() throws Exception {
		UserInfoData.initInstance(app).setAccount("20210001");
		// SceneryListCache is static and outlives a single activity, so it is emptied first to
		// make the counts exact.
		SceneryListCache.getItems().clear();
		newHomePageSchoolSceneryListpage page = Robolectric.buildActivity(newHomePageSchoolSceneryListpage.class,
				new Intent().putExtra("columnid", "fj").putExtra("appType", "").putExtra("StrName", "风光")
						.putExtra("homepagetype", "IMAGE_SHOW")).setup().get();
		waitFor(() -> SceneryListCache.getItems().size() == 8);
		// the photos are fetched (POST) into files; the grid shows a photo once its file is there
		SceneryImageItem first = (SceneryImageItem) SceneryListCache.getItems().get(0);
		// The cell can show its photo only after the photo's file exists, so the test waits for
		// the file.
		waitFor(() -> new File(page.getLocalImagePath(first.getPicPath())).exists());
		RecyclerView grid = (RecyclerView) page.findViewById(ViewIds.recyclerview);
		// RecyclerView creates no view holders until it is measured and laid out. Without this,
		// the holder lookup below returns null.
		grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		grid.layout(0, 0, 480, 4000);
		SceneryViewHolder cell = (SceneryViewHolder) grid.findViewHolderForAdapterPosition(0);
		assertEquals("图书馆", cell.title.getText().toString());
		// a photo that the memory cache let go is read from its file again
		Field cache = BitmapCache.class.getDeclaredField("cache");
		cache.setAccessible(true);
		((LruCache) cache.get(null)).evictAll();
		// Rebinding after the eviction must load the bitmap from the saved file.
		grid.getAdapter().onBindViewHolder(cell, 0);
		assertNotNull(((BitmapDrawable) cell.image.getDrawable()).getBitmap());
		cell.image.performClick();
		ActivityController<ShowImageActivity> full = Robolectric.buildActivity(ShowImageActivity.class,
				shadowOf(page).getNextStartedActivity()).setup();
		// The pager gets one page for each of the 8 loaded items.
		assertEquals(8, ((ViewPager) full.get().findViewById(ViewIds.msvp)).getAdapter().getCount());
		// back to the grid before it loads more
		full.pause().stop().destroy();

		page.loadMore();
		// The second page of the fixture holds only one more item.
		waitFor(() -> SceneryListCache.getItems().size() == 9);
		page.loadMore();
		// At the end the toast appears at once, with no request to wait for.
		assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
		// The ninth item's full-size link points into the server's /scenery/big/ path.
		assertTrue(((SceneryImageItem) SceneryListCache.getItems().get(8)).getBlogUrl().contains("/scenery/big/"));
	}
}
