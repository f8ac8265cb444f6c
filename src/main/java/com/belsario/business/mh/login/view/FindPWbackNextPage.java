/*
 * Runs the second step of password recovery. It shows the phone number from the phonenumber extra,
 * lets the user submit the SMS code, and allows a new code after a countdown. Sending and checking
 * both go through SmsCodeTask with this activity as callback, so onSmsSent and onSmsError handle
 * both kinds of reply. A reply equal to CODE_ACCEPTED returns the user to the login page. The
 * countdown starts in onCreate, and CountdownTask and ResendHandler each receive this activity.
 */
package com.belsario.business.mh.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.belsario.AnimResources;
import com.belsario.AppBaseActivity;
import com.belsario.LayoutIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.login.callback.SmsCodeCallback;
import com.belsario.business.mh.login.request.SmsCodeTask;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;

/**
 * 
 * @说明: 密码找回第二页
 * @功能: 输入短信验证码并提交校验，倒计时结束后可重新获取
 */
public class FindPWbackNextPage extends AppBaseActivity implements View.OnClickListener, SmsCodeCallback {

	// 验证码校验通过时服务器返回的提示
	private static final String CODE_ACCEPTED = "验证成功";

	/**
	 * True while the countdown runs; onClick allows a resend only while it is false.
	 * startCountdown sets it and backToLogin clears it.
	 */
	boolean canResend = false;// 倒计时进行中
	int countdown = 0;// 剩余秒数
	Button secButton = null;// 重新获取按钮
	Handler handler = new ResendHandler(this);

	private String phone;
	private EditText codeEdit = null;
	private Button commitButton = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.pw_findback_step2);
		phone = getIntent().getStringExtra("phonenumber");
		((TextView) findViewById(ViewIds.tv_commmon_top_bar_title)).setText("密码找回");
		((TextView) findViewById(ViewIds.tv_phonenumber)).setText(phone);
		((ImageButton) findViewById(ViewIds.btn_mh_login_top_bar_login)).setOnClickListener(this);
		secButton = (Button) findViewById(ViewIds.btn_sec);
		codeEdit = (EditText) findViewById(ViewIds.et_yzm);
		commitButton = (Button) findViewById(ViewIds.btn_commit);
		secButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		// The first code is assumed to have just been sent, so resending is blocked from the
		// start.
		startCountdown();
	}

	/**
	 * @说明: 开始60秒倒计时
	 */
	private void startCountdown() {
		canResend = true;
		countdown = 60;
		secButton.setText("(" + countdown + ")秒后可重新获取");
		// Sets the button text to 60 seconds and posts CountdownTask one second later.
		handler.postDelayed(new CountdownTask(this), 1000);
	}

	private String serviceUrl() {
		return ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/mh/MobileManageXMLService";
	}

	@Override
	public void onClick(View v) {
		// A resend asks for a fresh code (no code, so sendSmsCode) and restarts the countdown at
		// once, without waiting for the reply.
		if (v.getId() == ViewIds.btn_sec) {
			if (!canResend) {
				new SmsCodeTask(this, phone, this, serviceUrl(), AppConfig.getSessionId(getApplicationContext()));
				startCountdown();
			}
		} else if (v.getId() == ViewIds.btn_commit) {
			String code = codeEdit.getText().toString().trim();
			if ("".equals(code)) {
				Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
			} else {
				// The commit button stays unclickable until onSmsSent or onSmsError re-enables it,
				// so a second check cannot be submitted while one is pending.
				commitButton.setClickable(false);
				new SmsCodeTask(this, phone, code, this, serviceUrl(), AppConfig.getSessionId(getApplicationContext()));
			}
		} else if (v.getId() == ViewIds.btn_mh_login_top_bar_login) {
			backToLogin();
		}
	}

	private void backToLogin() {
		canResend = false;
		// The type extra HomePage is passed to MhLoginPage, and this activity is finished so it
		// does not stay on the back stack.
		Intent intent = new Intent(this, MhLoginPage.class);
		intent.putExtra("type", "HomePage");
		startActivity(intent);
		overridePendingTransition(AnimResources.push_right_in, AnimResources.push_right_out);
		finish();
	}

	@Override
	public void onSmsSent(String message) {
		commitButton.setClickable(true);
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		// Only the exact server text counts as success. Any other reply, including a resend
		// confirmation, is only shown as a toast.
		if (CODE_ACCEPTED.equals(message)) {
			backToLogin();
		}
	}

	@Override
	public void onSmsError(String message) {
		commitButton.setClickable(true);
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
