/*
 * Login screen that reads a user name and password and sends them through LoginTask. On success it
 * stores the token and session, then either returns to the page named by the "type" extra or lets
 * PushMessageUtil jump to a pushed view. It then registers for push, may start an update check,
 * and fires a CATGC sign-on request whose ticket onResult saves as a cookie. The same "type" value
 * drives the back key and the top-bar button, which either return a result or switch a
 * LogicActivity tab before finishing. The text watchers show the clear buttons only while the
 * fields hold non-blank text.
 */
package com.belsario.business.mh.login.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.analytics.agent.ErrorReporter;
import com.belsario.AppBaseActivity;
import com.belsario.AnimResources;
import com.belsario.CatgcRequest;
import com.belsario.LayoutIds;
import com.belsario.ResultListener;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.data.session.SessionManager;
import com.belsario.business.mh.LogicActivity;
import com.belsario.business.mh.appcenter.view.AppCenterPage;
import com.belsario.business.mh.login.callback.LoginCallback;
import com.belsario.business.mh.login.request.LoginTask;
import com.belsario.business.mh.more.view.MorePage;
import com.belsario.core.service.callback.UpdateCallback;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.util.UpdateChecker;
import com.belsario.core.model.AppState;
import com.belsario.core.model.MenuCodes;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.pushmessage.PushMessageUtil;
import com.belsario.webmodule.view.WebModuleOaActivity;

/**
 * 
 * @说明: 移动门户登录页面
 * @功能: 在这里自读用户名和密码，进行登录。
 */

public class MhLoginPage extends AppBaseActivity implements TextWatcher,
		View.OnClickListener, LoginCallback, UpdateCallback, ResultListener {

	private final String TAG = "MhLoginPage";// 标签名
	private Context appContext = null;
	/**
	 * Set once from the "type" extra and compared against "AppcenterPage", "MorePage", "HomePage",
	 * "CommunityPage" and "TAG_HOMEPAGE"; any other value makes the routing branches do nothing.
	 */
	private String returnTarget; // 页面返回标记

	private InputMethodManager inputMethodManager;
	private Button loginButton = null; // 登录按钮
	private EditText userNameEdit = null; // 用户名输入框
	private EditText passwordEdit = null; // 密码输入框
	private ImageButton clearUserNameButton = null; // 清空用户名按扭
	private ImageButton clearPasswordButton = null; // 清空密码按扭
	private TextView findPasswordText = null; // 密码找回按扭
	private TextView titleText = null; // 顶部栏文字
	private ImageButton topBarLoginButton = null; // 顶部栏移动门户登录按钮
	/**
	 * Assigned to this page in onLoginSuccess just before it is handed to UpdateChecker.
	 */
	private UpdateCallback loginCallback; // 检查升级回调
	/**
	 * Shown in onClick before LoginTask starts, and dismissed by whichever of onLoginSuccess or
	 * onLoginError answers.
	 */
	private ProgressDialog progressDialog; // 登录进度条

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.mh_page_login);
		// Must follow setContentView, because initViews looks up every view by id in that layout.
		initViews();
	}

	/**
	 * 
	 * @说明: 初始化视图
	 */
	private void initViews() {

		appContext = this.getApplicationContext();

		progressDialog = new ProgressDialog(MhLoginPage.this);

		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		titleText = (TextView) findViewById(ViewIds.tv_commmon_top_bar_title);
		titleText.setText(getResources().getString(StringRes.str_btn_Login));

		loginButton = (Button) findViewById(ViewIds.btn_login);
		topBarLoginButton = (ImageButton) findViewById(ViewIds.btn_mh_login_top_bar_login);
		topBarLoginButton.setOnClickListener(this);
		userNameEdit = (EditText) findViewById(ViewIds.et_mh_login_user_name);
		passwordEdit = (EditText) findViewById(ViewIds.et_mh_login_user_password);
		// Both fields share this one watcher, and afterTextChanged recomputes both clear buttons
		// from both fields on every edit.
		userNameEdit.addTextChangedListener(this);
		passwordEdit.addTextChangedListener(this);
		clearUserNameButton = (ImageButton) findViewById(ViewIds.imbtn_mh_login_user_name_delete);
		clearPasswordButton = (ImageButton) findViewById(ViewIds.imbtn_mh_login_user_password_delete);
		clearUserNameButton.setOnClickListener(this);
		clearPasswordButton.setOnClickListener(this);

		findPasswordText = (TextView) findViewById(ViewIds.tv_pw_findback);
		findPasswordText.setOnClickListener(this);
		// 设置监听
		loginButton.setOnClickListener(this);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The starting Intent must carry extras; getExtras returns null otherwise and this line
		// throws.
		returnTarget = bundle.getString("type");

		// 记住帐号，免去登录的烦恼
		if (UserInfoData.initInstance(MhLoginPage.this).getAccount().equals("")) {

		} else {
			// Runs only when a stored account is non-empty, and it fills in the stored login name
			// rather than the account value that was tested.
			userNameEdit.setText(UserInfoData.initInstance(MhLoginPage.this)
					.getLoginName());
		}

	}

	/**
	 * 
	 * @说明: 登录成功
	 */
	@Override
	public void onLoginSuccess(Object response, String sessionId) {
		Logger.debug(TAG, "newLoginSucces  +  app_token");
		// 存储app_token
		AppConfig.saveToken(getApplicationContext(), sessionId);
		System.out.println("MhLoginPage app_token 存储完成");
		progressDialog.dismiss();
		// Writes "1" under two keys in the private "homePageLogicActivity" preferences; commit
		// writes synchronously before the session is rebuilt.
		SharedPreferences sp = getSharedPreferences("homePageLogicActivity",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("homePageLogicActivity", "1");
		editor.putString("appcenterpage", "1");
		editor.commit();
		// 更新SessionManager逻辑单位信息
		SessionManager.getInstance(MhLoginPage.this).clear();
		SessionManager
				.getInstance(MhLoginPage.this)
				.saveSession(
						UserInfoData.getInstance().getAccount(),
						UserInfoData.initInstance(MhLoginPage.this)
								.getLoginName(),
						UserInfoData.getInstance().getDisplayName(),
						UserInfoData.initInstance(MhLoginPage.this)
								.getPassword(),
						UserInfoData.initInstance(MhLoginPage.this).getOrgId(),
						UserInfoData.initInstance(MhLoginPage.this).getEmail(),
						UserInfoData.initInstance(MhLoginPage.this).getPhone(),
						"", "", "", "", "",
						UserInfoData.initInstance(MhLoginPage.this).getRole(),
						UserInfoData.initInstance(MhLoginPage.this)
								.getPushToken());
		SessionManager.getInstance(MhLoginPage.this).commit();
		// Fetches the activity registered under "logic" and casts it to LogicActivity, which is
		// later used for the badge refresh and, on "HomePage", for the tab switch.
		final LogicActivity logicActivityParent = (LogicActivity) AppState
				.getInstance().settingsHelper
				.getActivity("logic");
		logicActivityParent.updateUnreadBadge();
		// 上传登录帐号
		ErrorReporter.setUserId(UserInfoData.initInstance(MhLoginPage.this)
				.getAccount());
		// Appends the account to whatever login prefix is stored now, so the new prefix is the old
		// prefix followed by the account.
		ServerConfig.setLoginPrefix(ServerConfig.getLoginPrefix(this)
				+ UserInfoData.initInstance(MhLoginPage.this).getAccount());
		/** 如果消息推送启动登录界面的返回跳转处理 */
		PushMessageUtil.getInstance(MhLoginPage.this);
		// An empty msgType means the login was not started from a push, so routing follows
		// returnTarget; otherwise jumpToView opens the pushed view.
		if ("".equals(PushMessageUtil.msgType)) {
			if (returnTarget.equals("AppcenterPage")) {
				setResult(RESULT_OK, new Intent(this, AppCenterPage.class));
			} else if (returnTarget.equals("MorePage")) {
				setResult(RESULT_OK, new Intent(this, MorePage.class));
			} else if (returnTarget.equals("HomePage")) {
				logicActivityParent.openAppCenterTab();
			} else if (returnTarget.equals("CommunityPage")) {
				Intent intent = new Intent(this, WebModuleOaActivity.class);
				intent.putExtra("StrName", MenuCodes.menuCode13);
				startActivity(intent);
			}
		} else {
			PushMessageUtil.getInstance(MhLoginPage.this).jumpToView();
		}
		// If contextUtil reports unavailable, the next start will require login again; otherwise
		// the server settings are refreshed.
		if (!contextUtil.isAvailable()) {
			ServerConfig.setRequireLogin(this, true);
			progressDialog.dismiss();
		} else {
			ServerConfig.setRequireLogin(this, false);
			ServerConfig.refreshServer(this);
		}
		PushMessageUtil.getInstance(MhLoginPage.this);
		/** 不依赖于消息推送了 */
		PushMessageUtil.msgType = "";
		// finish only schedules the close, so the push registration, update check and CATGC
		// request below still run in this call.
		finish();
		// 将推送Server端注册
		PushMessageUtil.getInstance(this).registerPush(
				getApplicationContext(),
				UserInfoData.initInstance(MhLoginPage.this).getAccount().trim(),
				JPushInterface.getRegistrationID(MhLoginPage.this).trim(), null);
		System.out.println(JPushInterface.getRegistrationID(
				getApplicationContext()).trim()
				+ "^^^"
				+ TAG
				+ "^^^^"
				+ UserInfoData.initInstance(MhLoginPage.this).getAccount()
						.trim());
		// 检查升级
		loginCallback = this;
		// The update check runs only for app type "mh" or "oa", and only when isNeedUpdate is
		// true.
		if (ServerConfig.getAppType(MhLoginPage.this).equals("mh")
				|| ServerConfig.getAppType(MhLoginPage.this).equals("oa")) {
			if (ServerConfig.isNeedUpdate(this)) {
				new UpdateChecker(this.appContext, loginCallback);
			}
		}
		// 登录CATGC单点登录（身份认证类型）
		new CatgcRequest(MhLoginPage.this, this, UserInfoData.initInstance(
				MhLoginPage.this).getAccount(),
				UserInfoData.initInstance(MhLoginPage.this).getPassword(),
				ServerConfig.getServerUrl(this)
						+ "/zftal-mobile/webservice/mh/MobileManageXMLService",
				AppConfig.getSessionId(getApplicationContext()));
	}

	/**
	 * CATGC单点登录（身份认证类型）
	 */
	@Override
	public void onResult(String str) {
		// Saves the returned ticket under the cookie names "catgc" and "tgc" for later single
		// sign-on use.
		AppConfig.saveCookie(getApplicationContext(), "catgc", "tgc", str);
	}

	@Override
	public void afterTextChanged(Editable s) {

		// Guards against the watcher firing before every view is bound.
		if (userNameEdit != null && passwordEdit != null
				&& clearUserNameButton != null && clearPasswordButton != null) {
			// A non-blank name shows both clear buttons, then the password check below overrides
			// the password button; for example, name "a" with an empty password leaves only the
			// name button visible.
			if (userNameEdit.getText().toString() != null
					&& !"".equals(userNameEdit.getText().toString().trim())) {

				clearUserNameButton.setVisibility(View.VISIBLE);
				clearPasswordButton.setVisibility(View.VISIBLE);
			} else {
				clearUserNameButton.setVisibility(View.GONE);
				clearPasswordButton.setVisibility(View.GONE);
			}

			if (passwordEdit.getText().toString() != null
					&& !"".equals(passwordEdit.getText().toString().trim())) {
				clearPasswordButton.setVisibility(View.VISIBLE);
			} else {
				clearPasswordButton.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onError() {
		Logger.debug("CATGC_login", "获取失败");
	}

	@Override
	public void onLoginError(String msg) {
		// Closes the progress dialog before showing the error text from LoginTask.
		progressDialog.dismiss();
		contextUtil.showMessage(MhLoginPage.this, msg);
	}

	@Override
	public void onClick(View v) {
		// 跳转至密码找回界面
		if (v.getId() == ViewIds.tv_pw_findback) {
			Intent intent = new Intent(this, PassWordFindBackPage.class);
			startActivity(intent);
			overridePendingTransition(AnimResources.push_left_in,
					AnimResources.push_left_out);
			// The login page closes here; the recovery page's back key and top-bar button start a
			// new login page with type "HomePage".
			finish();
		}
		// 清空用户名框数据
		if (v.getId() == ViewIds.imbtn_mh_login_user_name_delete) {
			userNameEdit.setText("");
			userNameEdit.requestFocus();
		}
		// 清空密码框数据
		if (v.getId() == ViewIds.imbtn_mh_login_user_password_delete) {
			passwordEdit.setText("");
			passwordEdit.requestFocus();
		}
		// 登录
		if (v.getId() == ViewIds.btn_login) {

			// Hides the keyboard for both fields so the progress dialog and messages are not
			// covered.
			inputMethodManager.hideSoftInputFromWindow(
					userNameEdit.getWindowToken(), 0);
			inputMethodManager.hideSoftInputFromWindow(
					passwordEdit.getWindowToken(), 0);
			// Only fields that are exactly empty are rejected; a name of spaces passes and is sent
			// trimmed, while the password is always sent untrimmed.
			if (userNameEdit.getText().toString().equals("")
					|| passwordEdit.getText().toString().equals("")) {
				contextUtil.showMessage(MhLoginPage.this,
						getString(StringRes.str_et_login_nousername_hint));
			} else {
				progressDialog.setMessage(getString(StringRes.str_et_logining));
				progressDialog.show();
				// Stores the login name and password in UserInfoData before the request, because
				// onLoginSuccess and the CATGC request read them back from there.
				UserInfoData.initInstance(appContext).setSign("");
				UserInfoData.initInstance(appContext).setLoginName(
						userNameEdit.getText().toString().trim());
				UserInfoData.initInstance(appContext).setPassword(
						passwordEdit.getText().toString());
				// LoginTask reports back through onLoginSuccess or onLoginError, both on this
				// page.
				new LoginTask(MhLoginPage.this, userNameEdit.getText()
						.toString().trim(), passwordEdit.getText().toString(),
						MhLoginPage.this, ServerConfig.getServerUrl(this)
								+ "/zftal-mobile/webservice/newmobile/MobileLoginXMLService");
			}

		}

		// The top-bar button acts as back: "HomePage" also returns a MorePage intent, and
		// "CommunityPage" matches no branch, so the page stays open.
		if (v.getId() == ViewIds.btn_mh_login_top_bar_login) {
			if (returnTarget.equals("AppcenterPage")) {
				setResult(RESULT_OK, new Intent(this, AppCenterPage.class));
				finish();
			} else if (returnTarget.equals("MorePage")) {
				setResult(RESULT_OK, new Intent(this, MorePage.class));
				finish();
			} else if (returnTarget.equals("HomePage")) {
				setResult(RESULT_OK, new Intent(this, MorePage.class));
				finish();
			} else if (returnTarget.equals("TAG_HOMEPAGE")) {
				// Mirrors the login-success bookkeeping: it refreshes the badge, appends the
				// account to the login prefix, and switches the parent to its home tab.
				final LogicActivity logicActivityParent = (LogicActivity) AppState.getInstance().settingsHelper
						.getActivity("logic");
				logicActivityParent.updateUnreadBadge();
				ServerConfig.setLoginPrefix(ServerConfig.getLoginPrefix(this)
						+ UserInfoData.initInstance(MhLoginPage.this)
								.getAccount());
				logicActivityParent.openHomePageTab();
				finish();
			}

		}

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Acts only on the first back press (repeat count 0), using the same routing as the
		// top-bar button.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			if (returnTarget.equals("AppcenterPage")) {
				setResult(RESULT_OK, new Intent(this, AppCenterPage.class));
				finish();
			} else if (returnTarget.equals("MorePage")) {
				setResult(RESULT_OK, new Intent(this, MorePage.class));
				finish();
			} else if (returnTarget.equals("HomePage")) {
				setResult(RESULT_OK, new Intent(this, MorePage.class));
				finish();
			} else if (returnTarget.equals("TAG_HOMEPAGE")) {
				final LogicActivity logicActivityParent = (LogicActivity) AppState.getInstance().settingsHelper
						.getActivity("logic");
				logicActivityParent.updateUnreadBadge();
				ServerConfig.setLoginPrefix(ServerConfig.getLoginPrefix(this)
						+ UserInfoData.initInstance(MhLoginPage.this)
								.getAccount());
				logicActivityParent.openHomePageTab();
				finish();
			}
		}
		// Returns false on every path, so the key is always reported as unhandled.
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume so ErrorReporter sees each visit to this page.
		ErrorReporter.onPageEnd(TAG);
		ErrorReporter.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ErrorReporter.onPageStart(TAG);
		ErrorReporter.onResume(this);
	}
}
