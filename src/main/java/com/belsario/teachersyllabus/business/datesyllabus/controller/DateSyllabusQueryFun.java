/*
 * Base activity for the date query screen. It converts dates to milliseconds through
 * DateUtil.getMillis and provides range checks and display formatting on top of that, plus a short
 * toast helper. It passes itself to addView when constructed.
 */
package com.belsario.teachersyllabus.business.datesyllabus.controller;

import android.widget.Toast;

import com.belsario.AppBaseActivity;
import com.belsario.util.DateUtil;

public abstract class DateSyllabusQueryFun extends AppBaseActivity {
	
	public DateSyllabusQueryFun() {
		addView(this);
	}
	
	protected boolean isOutOfWeek(int bingeY, int bingeM,
			int bingeD, int endY, int endM, int endD) {

		double dif;
		long s1 = DateUtil.getMillis(bingeY, bingeM, bingeD,
				0, 0, 0);
		long s2 = DateUtil.getMillis(endY, endM,
				endD, 0, 0, 0);
		// The difference is measured in days between midnights. Differences from 0 to 6 pass, so a
		// range may cover at most seven calendar days including both ends. An end before the start
		// also counts as out of range.
		dif = ((double) (s2 - s1)) / ((double) 24 * 60 * 60 * 1000);
		if (dif < 0 || dif > 6) {
			return true;
		}
		return false;
	}
	
	protected void showToast(String str) {
		Toast.makeText(this, str,
				Toast.LENGTH_SHORT).show();
	}
	
	protected boolean isStartNotAfterEnd(int bingeY, int bingeM, int bingeD,
			int endY, int endM, int endD) {
		long startTime = DateUtil.getMillis(bingeY, bingeM, bingeD, 0, 0, 0);
		long endTime = DateUtil.getMillis(endY, endM, endD, 0, 0, 0);
		return startTime <= endTime;
	}
	
	protected String formatDate(int starttYearData,int startMonthOfYear,int startDayOfMonth) {
		// Uses 23:59:59 of the given day, then formats it as year-month-day followed by the
		// day-of-week text.
		long startTime = DateUtil.getMillis(starttYearData,
				startMonthOfYear,
				startDayOfMonth, 23, 59, 59);
		String date_time = DateUtil.format(startTime, "yyyy-MM-dd E");
		return date_time;
	}

}
