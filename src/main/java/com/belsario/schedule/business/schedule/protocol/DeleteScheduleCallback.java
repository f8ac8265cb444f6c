package com.belsario.schedule.business.schedule.protocol;

/**
 * Receives the outcome of a delete request.
 */
public interface DeleteScheduleCallback {

	/**
	 * The failure variant carries a message string instead of a result.
	 */
	public void onDeleteSuccess();
	public void onDeleteError(String message);
}
