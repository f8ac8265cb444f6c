package com.belsario.schedule.business.schedule.protocol;

import java.util.List;

/**
 * Receives the share persons (ScheduleCategory items) or the failure of that request.
 */
public interface ScheduleCategoryCallback {

	/**
	 * Items are ScheduleCategory objects as SharePersonParser builds them.
	 */
	public void onCategoriesLoaded(List list);
	public void onNetworkError(String message);
}
