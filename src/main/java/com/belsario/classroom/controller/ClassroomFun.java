/*
 * Base activity for the free-classroom query page. It implements the period, campus and room-type
 * result callbacks and passes each result to an abstract page method that a subclass fills in.
 * Period times have only a success callback, so that path has no failure method.
 */
package com.belsario.classroom.controller;

import com.belsario.AppBaseActivity;
import com.belsario.classroom.d.CampusCallback;
import com.belsario.classroom.d.PeriodTimeCallback;
import com.belsario.classroom.d.RoomTypeCallback;

import java.util.List;

/**
 * 空闲教室查询控制器：把时间段、校区、教室类型的请求结果交给页面
 */
public abstract class ClassroomFun extends AppBaseActivity implements PeriodTimeCallback, CampusCallback, RoomTypeCallback {

	/**
	 * Each instance registers itself through addView while it is being constructed.
	 */
	public ClassroomFun() {
		addView(this);
	}

	public abstract void onTimeListLoaded(List list);

	public abstract void onPositionListLoaded(List list);

	public abstract void onPositionFailed(int code, String message);

	public abstract void onTypeListLoaded(List list);

	public abstract void onTypeFailed(int code, String message);

	@Override
	public void onPeriodTimeLoaded(List periods) {
		onTimeListLoaded(periods);
	}

	@Override
	public void onCampusLoaded(List campuses) {
		onPositionListLoaded(campuses);
	}

	@Override
	public void onCampusError(int code, String message) {
		onPositionFailed(code, message);
	}

	@Override
	public void onRoomTypeLoaded(List roomTypes) {
		onTypeListLoaded(roomTypes);
	}

	@Override
	public void onRoomTypeError(int code, String message) {
		onTypeFailed(code, message);
	}
}
