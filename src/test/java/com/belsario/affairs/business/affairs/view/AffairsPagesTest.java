/*
 * Walks one to-do affair as teacher t1001 from its list, through its detail, to the suggestion
 * page. Each page is built from the intent the previous page queued, and waitFor pumps the main
 * looper until the server's answer shows. The test ends by reading the server's affairs data, to
 * check that the handler and node moved to the chosen operator and office step.
 */
package com.belsario.affairs.business.affairs.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belsario.ViewIds;
import com.belsario.business.mh.affair.AffairTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app-center to-do pages: list → detail → approve with an operator from the popup. */
@RunWith(RobolectricTestRunner.class)
public class AffairsPagesTest extends AffairTestCase {

	@Test
	public void listDetailAndApproveToTheNextHandler() throws Exception {
		loginAs("t1001");
		Intent intent = new Intent().putExtra("title", "绩效考核").putExtra("StrName", "绩效考核").putExtra("url", "");
		AffairsListPage list = Robolectric.buildActivity(AffairsListPage.class, intent).setup().get();
		ListView lv = (ListView) list.findViewById(ViewIds.homepage_lv_affairsList);
		waitFor(() -> lv.getVisibility() == View.VISIBLE && lv.getAdapter() != null);
		// performItemClick with a null view needs only the position; the detail page's intent is
		// then queued on the list's shadow.
		lv.performItemClick(null, 2, 0);
		AffairsDetailPage detail = start(shadowOf(list).getNextStartedActivity());
		LinearLayout rows = (LinearLayout) detail.findViewById(ViewIds.ll_affairs_detail_list);
		waitFor(() -> rows.getChildCount() > 0);
		detail.findViewById(ViewIds.bt_affairs_submit).performClick();
		// The one-element array lets the lambda keep the intent it polled, since a lambda may
		// capture only effectively final locals.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);

		AffairsSuggestionPage page = start(next[0]);
		View submit = page.findViewById(ViewIds.bt_affairs_submit);
		waitFor(() -> submit.isEnabled());
		// flowList is private, so it is reached by reflection in order to click the first flow
		// step.
		java.lang.reflect.Field f = AffairsSuggestionPage.class.getDeclaredField("flowList");
		f.setAccessible(true);
		((ListView) f.get(page)).performItemClick(null, 0, 0); // 办公室审批, two operators
		submit.performClick();
		// With a step chosen but no operator picked, submitting only toasts and sends nothing.
		assertEquals("请选择操作人", ShadowToast.getTextOfLatestToast());
		// Applies the operator selection as the popup would, here with the value "0,".
		page.applySelectedOperators("0,");
		((EditText) page.findViewById(ViewIds.et_suggestion)).setText("请办公室审批");
		submit.performClick();
		waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		// data prefixes "affairs.", so this reads affairs.affair.1.handler from the server's
		// store.
		assertEquals("20210001", data("affair.1.handler"));
		assertEquals("office", data("affair.1.node"));
	}
}
