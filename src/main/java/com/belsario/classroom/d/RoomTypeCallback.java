/*
 * Delivers a room-type request's result, either the list of types or an error code with a message.
 */
package com.belsario.classroom.d;

import java.util.List;

// Result of RoomTypeTask
public interface RoomTypeCallback {
	void onRoomTypeLoaded(List roomTypes);

	void onRoomTypeError(int code, String message);
}
