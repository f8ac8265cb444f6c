/*
 * Tests the salary page for a teacher session. It waits for the latest month, checks the net total
 * and the prev/next buttons, then steps back one month and checks them again. The enabled state of
 * the buttons shows where the data ends in each direction.
 */
package com.belsario.salary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belsario.R;
import com.belsario.ServerTestCase;
import com.belsario.data.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Salary: the latest month with its totals, then the month before. */
@RunWith(RobolectricTestRunner.class)
public class SalaryTest extends ServerTestCase {

	@Test
	public void latestMonthThenThePreviousOne() {
		// Only the session is stored here. Unlike the other screens, no token is saved before the
		// salary page opens.
		SessionManager.getInstance(app).saveSession("t1001", "t1001", "", "", "", "", "", "", "", "", "", "", "JS", "mh");
		SalaryActivity page = Robolectric.buildActivity(SalaryActivity.class).setup().get();
		TextView month = (TextView) page.findViewById(R.id.tv_salary_month);
		TextView real = (TextView) page.findViewById(R.id.tv_salarytotal_realamount_val);
		// The newest month has no later one, so next starts disabled and prev enabled.
		waitFor(() -> "2024-04".equals(month.getText().toString()));
		assertEquals("5000", real.getText().toString());
		assertTrue(page.findViewById(R.id.b_prev).isEnabled());
		assertFalse(page.findViewById(R.id.b_next).isEnabled());

		page.findViewById(R.id.b_prev).performClick();
		// March is the earliest month in the data, so after stepping back prev turns off and next
		// turns on.
		waitFor(() -> "2024-03".equals(month.getText().toString()));
		assertEquals("4830", real.getText().toString());
		assertFalse(page.findViewById(R.id.b_prev).isEnabled());
		assertTrue(page.findViewById(R.id.b_next).isEnabled());
	}
}
