/*
 * Delivers a campus request's result, either the list of campuses or an error code with a message.
 */
package com.belsario.classroom.d;

import java.util.List;

// Result of CampusTask
public interface CampusCallback {
	void onCampusLoaded(List campuses);

	void onCampusError(int code, String message);
}
