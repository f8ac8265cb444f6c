/*
 * Checks the done and concluded affairs list pages, and a done affair's detail, as user 20210001
 * against the server's affairs data. open builds a list page with a title extra, then waits until
 * the list is visible and has an adapter, since the rows arrive from the server. The tests then
 * count items, read the detail intent's extras, or wait for a toast.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belsario.ViewIds;
import com.belsario.business.mh.affair.AffairTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Done (已办) and concluded (办结) affairs, their detail and the operator check. */
@RunWith(RobolectricTestRunner.class)
public class AlreadyAffairsPagesTest extends AffairTestCase {

	/**
	 * The same text goes into both title and StrName; the tests rely on it to pick which affairs
	 * load.
	 */
	private AlreadyAffairsListPage open(String title) {
		Intent intent = new Intent().putExtra("title", title).putExtra("StrName", title).putExtra("url", "");
		AlreadyAffairsListPage page = Robolectric.buildActivity(AlreadyAffairsListPage.class, intent).setup().get();
		ListView lv = (ListView) page.findViewById(ViewIds.homepage_lv_affairsList);
		waitFor(() -> lv.getVisibility() == View.VISIBLE && lv.getAdapter() != null);
		return page;
	}

	@Test
	public void entryTitleChoosesDoneOrConcludedAffairs() throws Exception {
		loginAs("20210001");
		// The server data gives this user 3 done affairs but only 1 concluded one.
		assertEquals(3, open("已办事宜").getItems().size());
		AlreadyAffairsListPage concluded = open("办结事宜");
		assertEquals(1, concluded.getItems().size());
		((ListView) concluded.findViewById(ViewIds.homepage_lv_affairsList)).performItemClick(null, 1, 0);
		Intent detail = shadowOf(concluded).getNextStartedActivity();
		assertEquals("3", detail.getStringExtra("AffairsID"));
		// type "2" comes with the concluded list, while the detail test below passes "1" itself.
		assertEquals("2", detail.getStringExtra("type"));
	}

	@Test
	public void operatorCheckWarnsWhenTheNextStepHasNoOperator() throws Exception {
		loginAs("20210001");
		// Affair 2 in table oa_sq is one whose next step has no operator in the server data.
		Intent intent = new Intent().putExtra("AffairsTitle", "t").putExtra("AffairsID", "2")
				.putExtra("AffairsTableName", "oa_sq").putExtra("type", "1");
		AlreadyAffairsDetailPage page = Robolectric.buildActivity(AlreadyAffairsDetailPage.class, intent).setup().get();
		LinearLayout rows = (LinearLayout) page.findViewById(ViewIds.ll_affairs_detail_list);
		waitFor(() -> rows.getChildCount() > 0);
		page.findViewById(ViewIds.bt_affairs_submit).performClick();
		// waitFor is needed because the operator check is answered by the server before the toast
		// appears.
		waitFor(() -> "该环节未设置操作人，请去电脑上处理该事务！".equals(ShadowToast.getTextOfLatestToast()));
	}
}
