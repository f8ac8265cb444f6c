/*
 * Receives the result of a schedule-detail request: either the parsed item or a failure text.
 */
package com.belsario.schedule.business.schedule.protocol;

import com.belsario.schedule.business.schedule.data.ScheduleItem;

public interface ScheduleInfoCallback {

	public void onInfo(ScheduleItem scheduleItem);
	public void onFailure(String message);
}
