/*
 * Turns JPush delivery on or off to follow the notification toggle; each branch first asks
 * JPushInterface whether push is stopped, so resumePush or stopPush is called only when the state
 * differs.
 */
package com.belsario.business.mh.more.view.n_setting;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import cn.jpush.android.api.JPushInterface;

/* 
 * 类描述：开关状态监听器
 */
class PushSwitchListener implements OnCheckedChangeListener {
	final N_notification_Activity activity;

	PushSwitchListener(N_notification_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		// arg1 is the toggle's new checked state.
		if (arg1) // 打开推送
		{
			// 如果之前是关闭推送再重新打开
			if (JPushInterface.isPushStopped(activity
					.getApplicationContext())) {
				JPushInterface.resumePush(activity
						.getApplicationContext());
			}
		} else { // 关闭信息推送
			// 先判断极光推送是否已经关闭
			if (!JPushInterface.isPushStopped(activity
					.getApplicationContext()))
				JPushInterface.stopPush(activity
						.getApplicationContext());
		}
	}
}
