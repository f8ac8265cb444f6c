/*
 * Base activity for the free-classroom detail page. It receives idle-room results and passes the
 * list or the error code and message to abstract methods that a subclass implements, and registers
 * itself through addView on construction.
 */
package com.belsario.classroom.controller;

import com.belsario.AppBaseActivity;
import com.belsario.classroom.d.IdleRoomCallback;

import java.util.List;

/**
 * 空闲教室明细控制器：把空闲教室请求的结果交给页面
 */
public abstract class DetailFun extends AppBaseActivity implements IdleRoomCallback {

	public DetailFun() {
		addView(this);
	}

	public abstract void onDetailLoaded(List list);

	public abstract void onDetailFailed(int code, String message);

	@Override
	public void onIdleRoomLoaded(List rooms) {
		onDetailLoaded(rooms);
	}

	@Override
	public void onIdleRoomError(int code, String message) {
		onDetailFailed(code, message);
	}
}
