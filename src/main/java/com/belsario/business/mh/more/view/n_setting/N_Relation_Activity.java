/*
 * Runs the bind and unbind flow for a phone number or email, chosen by the "type" extra (0 phone,
 * 1 email). onCreate asks the server for the current binding; onBindResult records it and shows
 * PhoneBindFragment, and taps then move on to PhoneInputFragment and VerifyCodeFragment while a
 * stack keeps the screens to go back to. The fragments report through the listener interfaces this
 * class implements, and each server answer to getBindInfo, sendBindCode, bindAccount or
 * unbindAccount comes back through onBindResult. Fragments read bound and boundTarget through
 * isBound and getBoundTarget, so both are set before the first fragment is shown.
 */
package com.belsario.business.mh.more.view.n_setting;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.belsario.LayoutIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.more.conn.BindListener;
import com.belsario.business.mh.more.conn.BindRequest;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.view.ActionSheetDialog;
import com.belsario.core.view.SheetItemColor;

import java.util.Stack;

/**
 * 类描述：关联页面，负责邮箱、手机绑定
 */
public class N_Relation_Activity extends Activity implements
		RelateListener, CodeSubmitListener, ResendListener,
		PhoneSubmitListener, BindListener {
	/**
	 * Reused for every screen switch; each transaction is committed right after its replace.
	 */
	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
	/**
	 * The three fragments are built together in showPhoneBinding, so onRelateClick and
	 * showCodeInput need that call to have run first.
	 */
	private PhoneBindFragment relateFragment;
	private PhoneInputFragment phoneInputFragment;
	private VerifyCodeFragment verifyCodeFragment;
	/**
	 * Overwritten from the intent in onCreate; 1 saves the result as the email, any other value as
	 * the phone, and only 0 or 1 shows a screen at all.
	 */
	private int type = -1;// 绑定手机或者邮箱，默认值为-1，代表没有选择

	/**
	 * Screens to return to, with the one just left on top: relate first, then phone input;
	 * backView and the back key pop it, or close the activity when it is empty.
	 */
	private Stack backStack;
	private int screenWidth;
	/**
	 * Set from the server's getBindInfo answer before the first fragment is shown, and read by the
	 * fragments through isBound() to choose between the bound and unbound layouts.
	 */
	private boolean bound;// 是否已经绑定手机或者邮箱

	/** 已绑定的号码（getBindInfo 的回复） */
	private String boundTarget = "";

	/** 正在绑定的手机号或邮箱，验证码发往这里 */
	private String target = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.n_aty_relation);

		// 从传过来的数据中初始化关联类型
		type = this.getIntent().getExtras().getInt("type");

		// 初始化堆栈和fragment管理器，控制试图切换
		backStack = new Stack();
		fragmentManager = getFragmentManager();

		bound = false;
		// 获取屏幕宽度
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;

		// 先向服务器查询已绑定的号码，回复后再显示绑定界面
		new BindRequest(this, this, "getBindInfo", type, "", "");
	}

	// 邮箱绑定与手机绑定步骤相同，type 为 1 时验证码发往邮箱
	private void showEmailBinding() {
		showPhoneBinding();
	}

	/**
	 * 服务器的回复：查询结果决定绑定状态并显示界面；验证码发出后进入填写验证码界面；
	 * 绑定或解除成功后记下新号码并关闭页面；失败时提示服务器的消息
	 */
	@Override
	public void onBindResult(String method, boolean success, String message) {
		// A failed or blank answer leaves boundTarget empty and bound false; an answer of " abc "
		// is stored as "abc" with bound true. No toast is shown for this query.
		if ("getBindInfo".equals(method)) {
			boundTarget = success ? message.trim() : "";
			bound = !"".equals(boundTarget);
			if (type == 0)
				showPhoneBinding();
			else if (type == 1)
				showEmailBinding();
			return;
		}
		// Every other answer is toasted with the server's message, successful or not, and a
		// failure stops here so the current screen stays.
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		if (!success) {
			return;
		}
		if ("sendBindCode".equals(method)) {
			// The first successful send pushes the input screen and opens the code screen, taking
			// the stack from [relate] to [relate, input]; a resend finds input already there, so
			// nothing is pushed twice.
			if (!backStack.contains(phoneInputFragment)) {
				showCodeInput();
			}
		} else {
			// Only bindAccount keeps the entered target; unbindAccount or any other successful
			// method stores an empty string, which also makes bound false before the page closes.
			String value = "bindAccount".equals(method) ? target : "";
			if (type == 1)
				UserInfoData.getInstance().setEmail(value);
			else
				UserInfoData.getInstance().setPhone(value);
			bound = !"".equals(value);
			finish();
		}
	}

	/** 已绑定的号码 */
	public String getBoundTarget() {
		return boundTarget;
	}

	/** 解除绑定 */
	public void unbind() {
		// Unbind sends empty target and code; on success onBindResult clears the stored phone or
		// email and finishes the page.
		new BindRequest(this, this, "unbindAccount", type, "", "");
	}

	// 绑定主要逻辑---------------------------------------------------------------------

	// 绑定手机
	public void showPhoneBinding() {
		// 获取验证码视图，为其设置提交接口和重新发送接口监听器
		verifyCodeFragment = new VerifyCodeFragment(screenWidth, "", this,
				this);
		// 获取填写手机界面视图，为其设置提交按钮的接口监听器
		phoneInputFragment = new PhoneInputFragment();
		// Every call makes new fragments; the code fragment gets this activity as both its submit
		// and its resend listener.
		phoneInputFragment.setSubmitListener(this);

		// 获取绑定界面，为其创建关联界面设置接口
		relateFragment = new PhoneBindFragment(screenWidth, this);

		// The relate screen is shown without pushing anything, so it sits at the bottom and back
		// from it closes the activity.
		transaction = fragmentManager.beginTransaction();
		transaction.replace(ViewIds.n_userandsafe_contain, relateFragment);
		transaction.commit();
	}

	// 点击跳转到填写手机界面
	@Override
	public void onRelateClick(View v) {

		// Pushed so that back from the input screen returns to the relate screen.
		backStack.push(relateFragment);

		// 实现视图切换
		transaction = fragmentManager.beginTransaction();
		transaction.replace(ViewIds.n_userandsafe_contain, phoneInputFragment);
		transaction.commit();
	}

	@Override
	public void onResendCode() {
		// Resends to the target saved by the last onPhoneSubmit, with no code.
		new BindRequest(this, this, "sendBindCode", type, target, "");
	}

	// 向填写的号码发送验证码，发送成功后进入填写验证码界面
	@Override
	public void onPhoneSubmit(View v, String phone) {
		// Saved so that resend and bindAccount use the same value; the code screen opens only
		// after the send succeeds.
		target = phone;
		new BindRequest(this, this, "sendBindCode", type, target, "");
	}

	private void showCodeInput() {
		backStack.push(phoneInputFragment);

		// 跳转到验证码填写界面
		transaction = fragmentManager.beginTransaction();
		transaction.replace(ViewIds.n_userandsafe_contain,
				verifyCodeFragment);
		transaction.commit();
	}

	// 手机验证码提交完成
	@Override
	public void onCodeSubmit(String code) {
		// Binds target with the entered code; on success onBindResult saves target as the new
		// phone or email and finishes.
		new BindRequest(this, this, "bindAccount", type, target, code);
	}

	public boolean isBound() {
		return bound;
	}

	public void backView(View v) {
		// Shows the top entry, then removes it: with [relate, input] the code screen goes back to
		// input and leaves [relate].
		if (backStack.size() > 0) {
			transaction = fragmentManager.beginTransaction();
			transaction.replace(ViewIds.n_userandsafe_contain,
					(Fragment) backStack.get(backStack.size() - 1));
			backStack.remove(backStack.get(backStack.size() - 1));
			transaction.commit();
		} else
			finish();
	}

	/**
	 * The back key is consumed here and follows the same pop-or-finish rule as
	 * backView.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Other keys keep the default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		if (backStack.size() > 0) {
			transaction = fragmentManager.beginTransaction();
			transaction.replace(ViewIds.n_userandsafe_contain,
					(Fragment) backStack.get(backStack.size() - 1));
			backStack.remove(backStack.get(backStack.size() - 1));
			transaction.commit();
		} else
			finish();

		return true;
	}

	/**
	 * The sheet is built with cancelable and cancel-on-outside-touch both false; its only item
	 * reaches unbind through BindDialogListener. PhoneBindFragment makes the more button that
	 * opens it visible only when bound.
	 */
	public void showMore(View v) {
		ActionSheetDialog dialog = new ActionSheetDialog(
 N_Relation_Activity.this);
		dialog.builder()
				.setTitle("解除绑定后,您将不能通过这个号码找回密码,确定要解除绑定？")
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.addSheetItem("解除绑定", SheetItemColor.Red,
						new BindDialogListener(this)).show();

	}
}
