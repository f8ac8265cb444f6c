/*
 * Receives dates from the activity's picker and, depending on selectingBegin, writes year,
 * zero-based month and day into either the begin or the end fields of OneCardActivity. It then
 * shows the date through formatDate in the matching text view.
 */
package com.belsario.onecard.view;

import android.widget.DatePicker;

import com.belsario.core.view.DatePickerListener;

class DateSetListener
	implements DatePickerListener
{
	final OneCardActivity oa;

	DateSetListener(OneCardActivity oa)
	{
		this.oa = oa;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if (this.oa.selectingBegin) {
			this.oa.beginYear = year;
			this.oa.beginMonth = monthOfYear;
			this.oa.beginDay = dayOfMonth;
			String text = this.oa.formatDate(this.oa.beginYear, this.oa.beginMonth, this.oa.beginDay);

			this.oa.beginDateView.setText(text);
		} else {
			this.oa.endYear = year;
			this.oa.endMonth = monthOfYear;
			this.oa.endDay = dayOfMonth;
			String text = this.oa.formatDate(this.oa.endYear, this.oa.endMonth, this.oa.endDay);
			this.oa.endDateView.setText(text);
		}
	}
}
