/*
 * Tests the older scenery list and its detail page. A column's photos are split over two layouts,
 * an empty column shows the no-data text, and the detail opens on the chosen photo. The list page
 * fills asynchronously after reading the account from UserInfoData, which is set before each page
 * is built, so the tests wait on the layouts and the label.
 */
package com.belsario.business.mh.schoolscenery.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.ViewIds;
import com.belsario.core.model.UserInfoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Old scenery list (two columns of photos, the empty column) and its full-screen detail. */
@RunWith(RobolectricTestRunner.class)
public class HomePageSchoolSceneryTest extends ServerTestCase {

	@Test
	public void columnPhotosFillBothColumns() {
		UserInfoData.initInstance(app).setAccount("20210001");
		HomePageSchoolSceneryListPage page = Robolectric.buildActivity(HomePageSchoolSceneryListPage.class,
				new Intent().putExtra("columnid", "fj")).setup().get();
		// Column fj has nine photos, five in layout01 and four in layout02.
		waitFor(() -> page.layout01.getChildCount() + page.layout02.getChildCount() == 9);
		assertEquals(5, page.layout01.getChildCount());
	}

	@Test
	public void emptyColumnShowsTheNoDataText() {
		UserInfoData.initInstance(app).setAccount("20210001");
		HomePageSchoolSceneryListPage page = Robolectric.buildActivity(HomePageSchoolSceneryListPage.class,
				new Intent().putExtra("columnid", "none")).setup().get();
		TextView text = (TextView) page.findViewById(ViewIds.tv_page_inner_loading_text);
		// Column none has no photos, so the loading label shows 暂无校园风光 instead.
		waitFor(() -> "暂无校园风光".equals(text.getText().toString()));
	}

	@Test
	public void detailShowsTheChosenPhoto() {
		String base = "http://localhost:" + server.getPort() + "/scenery/";
		HomePageSchoolSceneryDetail page = Robolectric.buildActivity(HomePageSchoolSceneryDetail.class, new Intent()
				.putExtra("urls", new String[] { base + "tsg.png", base + "dh.png" })
				.putExtra("titles", new String[] { "图书馆", "东湖" }).putExtra("pos", 1)).setup().get();
		// pos 1 selects the second of two photos: its title 东湖 and the counter 2/2, which is pos
		// plus one over the array length. The bitmap at index 1 then loads from the server.
		assertEquals("东湖", ((TextView) page.findViewById(ViewIds.tv_sceneryTitle)).getText().toString());
		assertEquals("2/2", ((TextView) page.findViewById(ViewIds.tv_common_back_title)).getText().toString());
		waitFor(() -> page.hasBitmap(1));
	}
}
