/*
 * Notification settings page with one toggle that turns push delivery on or off;
 * PushSwitchListener does the work whenever the checked state changes.
 */
package com.belsario.business.mh.more.view.n_setting;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belsario.AppBaseActivity;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;

/**
 * 类描述：信息通知接收选项设置页面
 */
public class N_notification_Activity extends AppBaseActivity {


	ToggleButton pushToggle;
	TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.n_aty_notification);

		titleView = (TextView) findViewById(ViewIds.n_topbar_title);
		titleView.setText(StringRes.nstr_comming_newmsg);

		// 获取开关的实例，监听状态变化
		pushToggle = (ToggleButton) findViewById(ViewIds.mTogBtn);
		// The toggle starts in whatever state the layout gives it; only later changes reach the
		// listener.
		pushToggle.setOnCheckedChangeListener(new PushSwitchListener(this));
	}

	public void backView(View v) {
		finish();
	}
}
