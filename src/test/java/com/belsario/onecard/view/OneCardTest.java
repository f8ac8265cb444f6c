/*
 * Tests the campus card screen against the test server. The first test stores a session and token,
 * opens `OneCardActivity`, reads the balance, then sets the begin and end date fields and presses
 * query for three ranges: one reversed, one with transactions and one with none. It then follows
 * the card label to `OneCardInformationActivity`. The second test calls the page's date helpers on
 * an activity that has only been built.
 */
package com.belsario.onecard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.belsario.ServerTestCase;
import com.belsario.core.util.AppConfig;
import com.belsario.data.session.SessionManager;
import com.belsario.onecard.R;
import com.belsario.server.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Campus card: balance on open, the date checks, transactions in the range, the card details. */
@RunWith(RobolectricTestRunner.class)
public class OneCardTest extends ServerTestCase {

	@Test
	public void balanceRangeQueryAndCardInformation() throws Exception {
		// The session and the token must both be stored before the build, because `setup()` runs
		// the page's lifecycle and starts the balance load.
		SessionManager.getInstance(app).saveSession("20210001", "20210001", "", "", "", "", "", "", "", "", "", "", "XS", "mh");
		AppConfig.saveToken(app, Users.login(server.data(), "20210001"));
		OneCardActivity page = Robolectric.buildActivity(OneCardActivity.class).setup().get();
		TextView balance = (TextView) page.findViewById(R.id.tv_my_portal_my_one_card_balance);
		// The test waits for any text first, so that a wrong balance shows up as an `assertEquals`
		// mismatch rather than a timeout.
		waitFor(() -> balance.getText().length() > 0);
		assertEquals("余额：86.50 元", balance.getText().toString());

		// end before begin is refused
		page.beginDateView.setText("2024-05-12 Sun");
		page.endDateView.setText("2024-05-10 Fri");
		page.findViewById(R.id.btn_onecard_query).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		page.beginDateView.setText("2024-05-05 Sun");
		page.endDateView.setText("2024-05-12 Sun");
		page.findViewById(R.id.btn_onecard_query).performClick();
		ListView list = (ListView) page.findViewById(R.id.lv_onecard_info);
		// The header row is always in the adapter, so more than 1 means the results have arrived.
		// The count of 3 is that header plus the two transactions.
		waitFor(() -> list.getAdapter().getCount() > 1);
		assertEquals(3, list.getAdapter().getCount()); // header + the two transactions from the 5th on

		// a range without transactions leaves only the header with its message
		page.beginDateView.setText("2024-04-01 Mon");
		page.endDateView.setText("2024-04-10 Wed");
		page.findViewById(R.id.btn_onecard_query).performClick();
		// When the range has no transactions the adapter drops back to the header alone, which
		// carries the empty message.
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertTrue(texts(list).contains("该时间段内没有消费记录"));

		page.findViewById(R.id.tv_my_portal_my_one_card).performClick();
		OneCardInformationActivity info = start(shadowOf(page).getNextStartedActivity());
		assertEquals("100200300", ((TextView) info.findViewById(R.id.tv_val_str_tv_kh)).getText().toString());
		assertEquals("张三", ((TextView) info.findViewById(R.id.tv_val_str_tv_ckr)).getText().toString());
	}

	@Test
	public void rangeRules() {
		// The activity is built without `setup()`, so its lifecycle never runs and only the date
		// helpers are used.
		OneCardActivity page = Robolectric.buildActivity(OneCardActivity.class).get();
		// 2024-05-31 minus 30 days is 2024-05-01. `startsWith` is used because the result keeps a
		// weekday after the date. `isNotBefore` is inclusive: equal dates pass and the day before
		// fails.
		assertTrue(page.addDays("2024-05-31 Fri", -30).startsWith("2024-05-01"));
		assertTrue(page.isNotBefore("2024-05-01 Wed", "2024-05-01 Wed"));
		assertTrue(!page.isNotBefore("2024-04-30 Tue", "2024-05-01 Wed"));
	}
}
