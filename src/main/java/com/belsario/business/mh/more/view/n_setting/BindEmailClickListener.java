/*
 * Opens N_Relation_Activity with the "type" extra set to 1, which that activity reads in onCreate
 * and later uses to save the bound value as the email rather than the phone.
 */
package com.belsario.business.mh.more.view.n_setting;

import android.content.Intent;
import android.view.View;

/**
 * 类描述：绑定邮箱点击事件
 */
class BindEmailClickListener implements View.OnClickListener {

	final N_UserAndSafeActivity activity;

	BindEmailClickListener(N_UserAndSafeActivity userAndSafeActivity) {
		this.activity = userAndSafeActivity;
	}

	@Override
	public void onClick(View v) {
		// 跳转到绑定邮箱界面
		Intent relateIntent = new Intent(activity, N_Relation_Activity.class);
		// type是1，表示绑定邮箱
		relateIntent.putExtra("type", 1);
		// 启动界面
		activity.startActivity(relateIntent);
	}
}
