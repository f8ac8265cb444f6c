/*
 * Shows the signed-in account and sends the user to N_Relation_Activity to bind a phone or an
 * email. onCreate fills the title and the account name from UserInfoData, then gives the phone row
 * and the email row listeners that start that activity with "type" 0 or 1.
 */
package com.belsario.business.mh.more.view.n_setting;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.core.model.UserInfoData;

/**
 * 类描述：用户与安全页，主要实现账号修改界面跳转
 */
public class N_UserAndSafeActivity extends AppBaseActivity {

	private TextView titleView;
	private TextView accountView;
	private RelativeLayout phoneLayout;
	private RelativeLayout emailLayout;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.n_aty_userandsafe);


		titleView = (TextView) findViewById(ViewIds.n_topbar_title);
		titleView.setText(StringRes.nstr_userandsafe);

		accountView = (TextView) findViewById(ViewIds.n_tv_account);

		// 账号
		accountView.setText(UserInfoData.initInstance(this).getAccount());

		// 手机绑定
		phoneLayout = (RelativeLayout) findViewById(ViewIds.n_rl_phonenumber);
		// Each listener keeps this activity to build its intent and start the next page from it.
		phoneLayout.setOnClickListener(new BindPhoneClickListener(this));

		// 邮箱绑定
		emailLayout = (RelativeLayout) findViewById(ViewIds.n_rl_emailaddress);
		emailLayout.setOnClickListener(new BindEmailClickListener(this));
	}

	public void backView(View v) {
		// This page keeps no screen stack, so back only closes it.
		finish();
	}
}
