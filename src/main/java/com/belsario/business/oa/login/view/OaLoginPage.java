/*
 * Login screen that collects a user name and password, sends them to the server and, on success,
 * stores the user session and opens NewOaAppCenterPage. The login button validates the input,
 * saves the entered credentials into UserInfoData, then picks OaLoginConn or GetTicketTask by the
 * configured app type. This page is the callback for both requests, so
 * onLoginSuccess/onLoginFailure or onTicketObject/onTicketString close the progress dialog and
 * either move on or show a toast. The success paths read the name and password back from
 * UserInfoData, so they depend on onClick having saved them first.
 */
package com.belsario.business.oa.login.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.belsario.AppBaseActivity;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.business.mh.login.callback.TicketCallback;
import com.belsario.business.mh.login.request.GetTicketTask;
import com.belsario.business.newoa.appcenter.view.NewOaAppCenterPage;
import com.belsario.business.oa.login.callback.LoginCallback;
import com.belsario.business.oa.login.callback.conn.OaLoginConn;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.model.UserInfoData;
import com.belsario.data.session.SessionManager;

/**
 * 应用登录页
 */
public class OaLoginPage extends AppBaseActivity implements TextWatcher,View.OnClickListener,TicketCallback,LoginCallback {
	/**
	 * 上下文
	 */
	private Context context = null;
	/** 登录按钮 */
	private Button loginButton = null;
	/** 删除用户名按钮 */
	private ImageButton clearUserNameButton = null;
	/** 删除密码按钮 */
	private ImageButton clearPasswordButton = null;
	/** 用户名输入框 */
	private EditText userNameEdit = null;
	/** 密码输入框 */
	private EditText passwordEdit = null;
	/** 进度框 */
	private ProgressDialog progressDialog;

	private void initViews() {
		context = this;
		progressDialog = new ProgressDialog(this);

		loginButton = (Button) findViewById(ViewIds.btn_login);

		userNameEdit = (EditText) findViewById(ViewIds.et_oa_login_user_name);
		passwordEdit = (EditText) findViewById(ViewIds.et_oa_login_user_password);
		
		userNameEdit.addTextChangedListener(this);
		passwordEdit.addTextChangedListener(this);
		
		clearUserNameButton = (ImageButton)findViewById(ViewIds.imbtn_oa_login_user_name_delete);
		clearPasswordButton = (ImageButton)findViewById(ViewIds.imbtn_oa_login_user_password_delete);
		
		clearUserNameButton.setOnClickListener(this);
		clearPasswordButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);

		// When a stored account exists, the fields are prefilled with the saved login name and
		// password; an empty account leaves them blank.
		if(!UserInfoData.initInstance(this).getAccount().equals("")){
			userNameEdit.setText(UserInfoData.initInstance(this).getLoginName());
			passwordEdit.setText(UserInfoData.initInstance(this).getPassword());
		}

	}

	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.oa_page_login);
		initViews();
	}

	/**
	 * The string from OaLoginConn becomes the display name, and the login name saved in onClick is
	 * copied into the account, so the user key below is the prefix plus that name. Previously
	 * saved users are cleared so only this one is kept, tagged with type "oa".
	 */
	@Override
	public void onLoginSuccess(String object) { 
		progressDialog.dismiss();
		UserInfoData.initInstance(this)
				.setDisplayName(object);
		String account_m = UserInfoData.initInstance(this).getLoginName();
		UserInfoData.initInstance(this).setAccount(account_m);
		String password_m = UserInfoData.initInstance(this).getPassword();
		SessionManager.getInstance(this).clearUsers();
		SessionManager.getInstance(this).saveUser(account_m, account_m, object,
				password_m, "", "", "", "", "", "", "", "", "","oa");
		ServerConfig.saveUserKey(ServerConfig.getUserKeyPrefix(this)
				+ UserInfoData.initInstance(OaLoginPage.this).getAccount());
		Intent intent = new Intent(this, NewOaAppCenterPage.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onLoginFailure(String result) {
		progressDialog.dismiss();
		// The text passed in as result is not shown; the toast always uses msg_login_error_text.
		contextUtil.showToast(OaLoginPage.this,getString(StringRes.msg_login_error_text));
	}

	/**
	 * Ticket path: the object argument is not read and the display name comes from UserInfoData;
	 * the account is not reset here, so the user key uses the account UserInfoData already holds.
	 */
	@Override
	public void onTicketObject(Object object) {
		progressDialog.dismiss();
		String account_m = UserInfoData.initInstance(this).getLoginName();
		String password_m = UserInfoData.initInstance(this).getPassword();
		SessionManager.getInstance(this).clearUsers();
		SessionManager.getInstance(this).saveUser(account_m, account_m,
				UserInfoData.getInstance().getDisplayName(), password_m, "", "",
				"", "", "", "", "", "", "", "oa");
		ServerConfig.saveUserKey(ServerConfig.getUserKeyPrefix(this) + UserInfoData.initInstance(OaLoginPage.this).getAccount());
		Intent intent = new Intent(this, NewOaAppCenterPage.class);
		startActivity(intent);
		finish();	
	}

	@Override
	public void onTicketString(String result) {
		progressDialog.dismiss();
		contextUtil.showToast(OaLoginPage.this,result);
		
	}

	@Override
	public void onClick(View v) {
		// The three id checks are separate ifs; a given view matches at most one of them.
		if(v.getId() ==  ViewIds.imbtn_oa_login_user_name_delete){
			userNameEdit.setText("");
			userNameEdit.requestFocus();
		}

		if(v.getId() ==  ViewIds.imbtn_oa_login_user_password_delete){
			passwordEdit.setText("");
			passwordEdit.requestFocus();
		}
		if (v.getId() == ViewIds.btn_login) {
			// The soft keyboard is hidden for both fields' windows before any request starts.
			imm.hideSoftInputFromWindow(userNameEdit.getWindowToken(),
					0);
			imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(),
					0);
			if (isNet(this)) {
				// The blank check runs on the untrimmed text, while the user name is trimmed only
				// when it is stored and sent.
				if(userNameEdit.getText().toString().equals("") || passwordEdit.getText().toString().equals("")){
					contextUtil.showToast(OaLoginPage.this, getString(StringRes.str_et_login_nousername_hint));
				}else{
					progressDialog.setMessage(getString(StringRes.str_et_logining));
					progressDialog.show();
					// The credentials are saved before the request because the success callbacks
					// read them back from UserInfoData.
					UserInfoData.initInstance(context).setLoginName(userNameEdit.getText().toString().trim());
					UserInfoData.initInstance(context).setPassword(
							passwordEdit.getText().toString());
					// The app type selects both the request class and the service path appended to
					// the server URL; for any type other than "oa" or "mh" no request is sent.
					if (ServerConfig.getAppType(this).equals("oa")) {
						new OaLoginConn(userNameEdit.getText().toString().trim(), passwordEdit.getText().toString(), this, ServerConfig.getServerUrl(this)+"/zftal-mobile/webservice/oa/EmailInformationXMLService");
					} else if (ServerConfig.getAppType(this).equals("mh")) {
						new GetTicketTask(this,userNameEdit.getText().toString().trim(), passwordEdit.getText().toString(), this, ServerConfig.getServerUrl(this)+"/zftal-mobile/webservice/mh/MobileManageXMLService");
					}
				}
			} else {
				contextUtil.showToast(OaLoginPage.this, getResources().getString(StringRes.msg_network_err));
			}
		}
	}

	

}
