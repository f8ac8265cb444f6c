/*
 * Delivers an idle-room request's result, either the list of rooms or an error code with a
 * message.
 */
package com.belsario.classroom.d;

import java.util.List;

// Result of IdleRoomTask
public interface IdleRoomCallback {
	void onIdleRoomLoaded(List rooms);

	void onIdleRoomError(int code, String message);
}
