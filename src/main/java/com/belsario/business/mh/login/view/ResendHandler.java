/*
 * Runs on the page's handler: message 1 from CountdownTask clears canResend, which ends the
 * countdown, and sets the button text to invite a new request.
 */
package com.belsario.business.mh.login.view;

import android.os.Handler;
import android.os.Message;

/**
 * @说明: 定时异步调用类
 */
class ResendHandler extends Handler{
	final FindPWbackNextPage activity;

	ResendHandler(FindPWbackNextPage ins) {
		activity = ins;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			activity.canResend = false;
			activity.secButton.setText("点我重新获取");
		}
	}
}
