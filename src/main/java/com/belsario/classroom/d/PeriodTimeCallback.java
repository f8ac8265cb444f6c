package com.belsario.classroom.d;

import java.util.List;

// Result of PeriodTimeTask: the periods, or the three default ones
public interface PeriodTimeCallback {
	/**
	 * There is no error method, so a failure still arrives here with the defaults.
	 */
	void onPeriodTimeLoaded(List periods);
}
