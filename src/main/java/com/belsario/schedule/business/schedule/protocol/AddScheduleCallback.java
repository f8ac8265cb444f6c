package com.belsario.schedule.business.schedule.protocol;

/**
 * Receives the outcome of an add request.
 */
public interface AddScheduleCallback {

	/**
	 * ScheduleAddPage clears its saving flag in both methods, so each request must end in one of
	 * them or further saves stay blocked.
	 */
	public void onSuccess();
	public void onFailure(String message);
}
