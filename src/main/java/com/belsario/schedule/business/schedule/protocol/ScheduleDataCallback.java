package com.belsario.schedule.business.schedule.protocol;

import com.belsario.schedule.business.schedule.data.ScheduleList;

/**
 * Receives one page of schedules or the failure of a list request.
 */
public interface ScheduleDataCallback {

	/**
	 * scheduleList holds the single requested page, not the accumulated list.
	 */
	public void onScheduleListLoaded(ScheduleList scheduleList);
	public void onScheduleError(String message);
}
