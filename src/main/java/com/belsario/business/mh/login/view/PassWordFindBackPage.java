/*
 * First step of password recovery. It takes an 11-character phone number, requests an SMS code
 * through SmsCodeTask, and on an accepted reply opens FindPWbackNextPage with the number as the
 * "phonenumber" extra. While the request runs, the next button cannot be clicked and a frame
 * animation plays, and both callbacks restore them. The back key and the top-bar button reopen
 * MhLoginPage with type "HomePage".
 */
package com.belsario.business.mh.login.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belsario.AnimResources;
import com.belsario.AppBaseActivity;
import com.belsario.LayoutIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.login.callback.SmsCodeCallback;
import com.belsario.business.mh.login.request.SmsCodeTask;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;

/**
 * 
 * @说明: 密码找回第一页
 * @功能: 输入手机号，获取验证码
 */

public class PassWordFindBackPage extends AppBaseActivity implements
		TextWatcher, View.OnClickListener, SmsCodeCallback {

	private EditText phoneEdit = null;// 手机号
	private ImageButton clearPhoneButton = null;// 清除按钮
	private TextView titleText = null;// 页面标题
	private ImageButton backButton = null;// 返回按钮
	private Button nextButton = null;// 下一步按钮
	private ImageView loadingView = null;// 进度条
	private AnimationDrawable loadingAnimation = null;// 帧动画

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes ahead of
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.pw_findback_step1);
		initViews();
	}

	/**
	 * @说明: 初始化界面
	 */
	private void initViews() {

		titleText = (TextView) findViewById(ViewIds.tv_commmon_top_bar_title);
		titleText.setText("密码找回");
		backButton = (ImageButton) findViewById(ViewIds.btn_mh_login_top_bar_login);
		clearPhoneButton = (ImageButton) findViewById(ViewIds.imbtn_phone_delete);
		nextButton=(Button) findViewById(ViewIds.btn_next);
		loadingView = (ImageView) findViewById(ViewIds.conning);
		// The view's background must be an AnimationDrawable, or this cast throws.
		loadingAnimation = (AnimationDrawable) loadingView.getBackground();
		phoneEdit = (EditText) findViewById(ViewIds.phonenumber);
		phoneEdit.setFocusable(true);
		phoneEdit.setFocusableInTouchMode(true);
		phoneEdit.requestFocus();
		bindListeners();
	}
	
	/**
	 * @说明: 绑定监听器
	 */
	private void bindListeners(){
		nextButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		clearPhoneButton.setOnClickListener(this);
		phoneEdit.addTextChangedListener(this);
	}
	
	/**
	 * @说明: 开始动画
	 */
	private void startLoading(){
		// Only the visibility change depends on isShown; the animation is started on every call.
		if(!loadingView.isShown())
		loadingView.setVisibility(View.VISIBLE);
		loadingAnimation.start();
	}
	
	/**
	 * @说明: 结束动画
	 */
	private void stopLoading(){
		loadingAnimation.stop();
		// INVISIBLE keeps the view's layout space, so the screen does not shift between requests.
		loadingView.setVisibility(View.INVISIBLE);
	}

	/**
	 * @说明: 获取短信验证码成功
	 */
	@Override
	public void onSmsSent(String str) {
		nextButton.setClickable(true);
		stopLoading();
		Toast.makeText(PassWordFindBackPage.this, str, Toast.LENGTH_SHORT)
				.show();
        // A reply equal to this exact text counts as a refusal, so the page stays put; any other
        // text is treated as success and moves on.
        if(!"您输入的手机号码未被绑定".equals(str)){
		Intent intent = new Intent(this, FindPWbackNextPage.class);
		intent.putExtra("phonenumber", phoneEdit.getText().toString());
		startActivity(intent);
		overridePendingTransition(AnimResources.push_left_in,
				AnimResources.push_left_out);
		finish();
        }
        // Runs on both paths; on the success path the number has already been copied into the
        // intent, so clearing it here does not affect the next page.
        phoneEdit.setText("");
        phoneEdit.requestFocus();
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * @说明: 获取短信验证码失败
	 */
	@Override
	public void onSmsError(String str) {
		nextButton.setClickable(true);
		// On failure the reason is only logged, not shown, and the field is cleared for a new
		// entry.
		phoneEdit.setText("");
		phoneEdit.requestFocus();
		stopLoading();
		Logger.debug("PassWordFindBackPage", str);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.btn_mh_login_top_bar_login) {
			Intent intent = new Intent(this, MhLoginPage.class);
			intent.putExtra("type", "HomePage");
			startActivity(intent);
			overridePendingTransition(AnimResources.push_right_in,
					AnimResources.push_right_out);
			finish();
		} else if (v.getId() == ViewIds.imbtn_phone_delete) {
			phoneEdit.setText("");
			phoneEdit.requestFocus();
		} else if (v.getId() == ViewIds.btn_next) {
			// Checks only that the trimmed length is 11, not that every character is a digit; for
			// example, "1380013800a" passes.
			if(phoneEdit.getText().toString().trim().length()!=11){
				Toast.makeText(PassWordFindBackPage.this, "请输入正确的手机号码", Toast.LENGTH_SHORT)
				.show();
				phoneEdit.setText("");
				phoneEdit.requestFocus();
			}else{
				// Stays unclickable until onSmsSent or onSmsError runs, which stops a second
				// request while one is pending.
				nextButton.setClickable(false);
				startLoading();
				new SmsCodeTask(this,phoneEdit.getText().toString().trim(),this,ServerConfig.getServerUrl(this)+"/zftal-mobile/webservice/mh/MobileManageXMLService",AppConfig.getSessionId(this.getApplicationContext()));
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Fields are nulled before super.onDestroy, and onTextChanged checks phoneEdit for null
		// before using it.
		loadingAnimation = null;
		loadingView = null;
		phoneEdit = null;
		clearPhoneButton = null;
		titleText = null;
		backButton = null;
		nextButton=null;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Unlike the login page, there is no repeat-count check, so every back key-down reopens
		// the login page.
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			Intent intent = new Intent(this, MhLoginPage.class);
			intent.putExtra("type", "HomePage");
			startActivity(intent);
			overridePendingTransition(AnimResources.push_right_in,
					AnimResources.push_right_out);
			finish();
		}
		return false;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the field itself rather than s, and shows the clear button only while the trimmed
		// text is non-empty.
		if (phoneEdit != null) {
			if (phoneEdit.getText() != null
					&& !"".equals(phoneEdit.getText().toString().trim())) {

				clearPhoneButton.setVisibility(View.VISIBLE);
			} else {
				clearPhoneButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 点击空白位置 隐藏软键盘
		InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService("input_method");
		mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
				.getApplicationWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		return super.onTouchEvent(event);
	}

}
