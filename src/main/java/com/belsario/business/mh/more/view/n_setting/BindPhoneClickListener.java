/*
 * Opens N_Relation_Activity with "type" 0, the value that activity uses to show the binding screen
 * and, on any type other than 1, to save the bound value as the phone.
 */
package com.belsario.business.mh.more.view.n_setting;

import android.content.Intent;
import android.view.View;

/**
 * 类描述：跳转到绑定手机
 */
class BindPhoneClickListener implements View.OnClickListener {
	final N_UserAndSafeActivity activity;

	BindPhoneClickListener(N_UserAndSafeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 跳转到绑定手机界面
		Intent relateIntent = new Intent(activity, N_Relation_Activity.class);
		// type是0，表示绑定手机
		relateIntent.putExtra("type", 0);
		// 启动界面
		activity.startActivity(relateIntent);
	}
}
