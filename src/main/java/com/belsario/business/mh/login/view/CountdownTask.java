/*
 * Counts the resend wait down once a second for FindPWbackNextPage while canResend holds, and at
 * zero sends message 1 so ResendHandler ends the countdown.
 */
package com.belsario.business.mh.login.view;

import android.os.Message;

/**
 * @说明: 定时异步定时器类
 */
class CountdownTask implements Runnable {
	final FindPWbackNextPage activity;

	CountdownTask(FindPWbackNextPage ins) {
		activity = ins;
	}

	@Override
	public void run() {
		if (activity.canResend) {
			activity.countdown--;
			activity.secButton.setText("(" + activity.countdown + ")秒后可重新获取");
			// The next tick is queued before the zero check, but the message 1 sent at zero is
			// handled first, so that queued tick finds canResend false and stops.
			activity.handler.postDelayed(this, 1000);
			if (activity.countdown == 0) {
				Message message = new Message();
				message.what = 1;
				activity.handler.sendMessage(message);
			}
		}
	}
}
