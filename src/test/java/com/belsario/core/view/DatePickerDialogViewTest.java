/*
 * Checks that DatePickerDialogView clamps a date outside its range to the nearer end before
 * passing it to the listener on the positive button. The range runs from day 10 to day 20 of month
 * 0. Months are zero-based as handed to onDateSet, so picked reads year-month-day with month 0.
 */
package com.belsario.core.view;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 可选范围：范围外的日期被调整到最近的一端，“确定”交出调整后的日期
 */
@RunWith(RobolectricTestRunner.class)
public class DatePickerDialogViewTest {
	private String picked;

	@Test
	public void datesOutsideTheRangeAreClampedToItsEnds() {
		DatePickerDialogView dialog = new DatePickerDialogView(RuntimeEnvironment.getApplication(),
				new DatePickerListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int day) {
						picked = year + "-" + month + "-" + day;
					}
				}, 2024, 0, 15);
		dialog.setDateRange(dialog.toMillis(2024, 0, 10), dialog.toMillis(2024, 0, 20));

		// Day 5 lies before the range start, so the listener receives day 10.
		dialog.updateDate(2024, 0, 5);
		dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("2024-0-10", picked);

		// Month 1, day 1 lies after the range end, so it is clamped to month 0, day 20.
		dialog.updateDate(2024, 1, 1);
		dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("2024-0-20", picked);
	}
}
