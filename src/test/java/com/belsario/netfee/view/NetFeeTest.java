/*
 * Opens NetFeeActivity for a student session with no token saved and waits for the enter-system
 * button. It then checks the plan and owed rows in the scroll view. Clicking the button starts an
 * ACTION_VIEW intent whose address ends with the net-fee path.
 */
package com.belsario.netfee.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belsario.R;
import com.belsario.ServerTestCase;
import com.belsario.data.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Net fee: the account's fee rows (owed = monthly fee - balance) and the enter-system button. */
@RunWith(RobolectricTestRunner.class)
public class NetFeeTest extends ServerTestCase {

	@Test
	public void feeRowsAndEnterSystem() {
		SessionManager.getInstance(app).saveSession("20210001", "20210001", "", "", "", "", "", "", "", "", "", "", "XS", "mh");
		NetFeeActivity page = Robolectric.buildActivity(NetFeeActivity.class).setup().get();
		// findViewById returns null until the fee rows have been built, so this waits on the
		// button's existence rather than on an adapter.
		waitFor(() -> page.findViewById(R.id.netfee_btn_entersystem) != null);
		String rows = texts(page.findViewById(R.id.sv_netfee));
		assertTrue(rows, rows.contains("套餐 | 学生20元包月"));
		// The owed amount is shown with two decimals after its label.
		assertTrue(rows, rows.contains("欠费（元） | 14.50"));
		page.findViewById(R.id.netfee_btn_entersystem).performClick();
		Intent open = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		// Only the ending of the address is checked, so the server's host and port do not matter.
		assertTrue(open.getDataString().endsWith("/netfee/"));
	}
}
