package com.belsario.business.newjw.login.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.belsario.AppBaseActivity;
import com.belsario.R;
import com.belsario.business.mh.login.callback.TicketCallback;
import com.belsario.business.mh.login.request.GetTicketTask;
import com.belsario.business.newjw.appcenter.view.NewJwAppCenterPage;
import com.belsario.business.newjw.login.callback.UserInfoCallback;
import com.belsario.business.newjw.login.conn.LoginConn;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.pushmessage.PushMessageUtil;
import com.belsario.core.util.ServerConfig;
import com.belsario.data.session.SessionManager;

import java.util.Map;
import java.util.Set;

public class NewJwLoginPage extends AppBaseActivity implements TextWatcher,
		View.OnClickListener,TicketCallback,UserInfoCallback {
	/** 上下文 */
	private Context context = null;
	
	private Button loginButton = null;
	
	private EditText userNameEdit = null;
	
	private EditText passwordEdit = null;
	
	private ProgressDialog progressDialog;
	
	private ImageButton userNameDelete = null;
	
	private ImageButton passwordDelete = null;
	
	private String loginTypeName;
	
	private static String confFileName = "conf_file_new_jw_login";

	private static String keyUserName = "key_new_jw_login_user_name";
	
	private static String keyUserPassword = "key_new_jw_login_user_password";
	
	private static String keyUserRole = "key_new_jw_login_user_role";
		
	/** 初始化变量 */
	private void initViews() {

		progressDialog = new ProgressDialog(this);
		
		loginButton = (Button) findViewById(R.id.btn_login);
		
		loginButton.setOnClickListener(this);
		
		userNameEdit = (EditText) findViewById(R.id.et_login_user_name);
		
		passwordEdit = (EditText) findViewById(R.id.et_login_user_password);
		
		userNameEdit.addTextChangedListener(this);
		
		passwordEdit.addTextChangedListener(this);
		
		userNameDelete = (ImageButton) findViewById(R.id.imbtn_login_user_name_delete);
		
		passwordDelete = (ImageButton) findViewById(R.id.imbtn_login_user_password_delete);
		
		userNameDelete.setOnClickListener(this);
		
		passwordDelete.setOnClickListener(this);
		
		// 设置删除按钮的可见性
		if (TextUtils.isEmpty(userNameEdit.getText().toString())) {
			userNameDelete.setVisibility(View.GONE);
		} else {
			userNameDelete.setVisibility(View.VISIBLE);
			userNameEdit.setSelection(userNameEdit.getText().toString()
					.length());
		}

		if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
			passwordDelete.setVisibility(View.GONE);
		} else {
			passwordDelete.setVisibility(View.VISIBLE);
		}
				
		if (!UserInfoData.initInstance(this).getAccount().equals("")) {
			userNameEdit.setText(UserInfoData.initInstance(this).getLoginName());
			passwordEdit.setText(UserInfoData.initInstance(this).getPassword());
		}
	}
	
	private void registerPush() {
		PushMessageUtil.registerPush(this, "", "", null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		setContentView(R.layout.newjw_page_login);

		initViews();
		
	}

	@Override
    public void onUserInfo(UserInfoData userInfo) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			String userName = UserInfoData.initInstance(context).getLoginName();
			String userPwd = UserInfoData.initInstance(context).getPassword();
			String userRole = UserInfoData.initInstance(context).getRole();
			String schoolShortName = UserInfoData.initInstance(context).getDisplayName();
			
			SessionManager.getInstance(this).reset();
			SessionManager.getInstance(this).saveLogin(
					userName,
					userName,
					schoolShortName,
					userPwd,
					"",userInfo.getEmail(),userInfo.getPhone(),
					userInfo.getAvatarUrl(),
					userInfo.getAddress(),
					userInfo.getClassId(),
					userInfo.getNickname(),
					userInfo.getRoleInfo(),
					userRole, 
					ServerConfig.getAppType(this));
			ServerConfig.setCurrentUser(ServerConfig.getUserPrefix(this) + UserInfoData.initInstance(this).getAccount());

			PushMessageUtil.getInstance(this);
			if ("".equals(PushMessageUtil.msgType)) {
				startActivity(new Intent(this,
						NewJwAppCenterPage.class));
			} else {
				PushMessageUtil.getInstance(this).jumpToView();
			}

			// 注册推送
			registerPush();
			
			PushMessageUtil.getInstance(this);
			PushMessageUtil.msgType = "";

			this.finish();
		}
	}

	@Override
	public void onTicketObject(Object obj){
		//读取用户账号密码
		String userName = UserInfoData.initInstance(this).getLoginName();
		String userPwd = UserInfoData.initInstance(this)
				.getPassword();
		// 保存session前，清理已保存的信息，防止遗留
		SessionManager.getInstance(this).reset();
		SessionManager.getInstance(this).saveLogin(
				userName,
				userName,
				UserInfoData.initInstance(this)
						.getDisplayName(), userPwd,"","","","","","","","",UserInfoData.initInstance(this)
								.getRole(),
				 "jw");
		ServerConfig.setCurrentUser(ServerConfig.getUserPrefix(this) + UserInfoData.initInstance(this).getAccount());

		// 提交信息
		SessionManager.getInstance(this).commit();

		// 获得额外信息
		Map<String, String> extra = UserInfoData.initInstance(this)
				.getExtras();

		// 如果额外信息非空，保存额外信息
		if (extra != null) {

			Set<String> keys = extra.keySet();

			for (String key : keys) {
				SessionManager.getInstance(this).saveExtra(key,
						extra.get(key));
			}

			SessionManager.getInstance(this).startSession();

		}
		
		// 调用登陆接口，获取bj，zydm等字段
		String url = ServerConfig.getServerUrl(this)
				+ "/zftal-mobile/webservice/jw/EducationalPortXMLService";
		
		new LoginConn(userNameEdit.getText().toString(), UserInfoData.initInstance(this).signWithSecret(passwordEdit
				.getText().toString()), this, "N", url);
	}

	@Override
	public void onTicketString(String ticket){
		// 登陆失败
		if (progressDialog != null && contextUtil != null) {
			progressDialog.dismiss();

			String errMsg = (ticket == null || "".equals(ticket)) ? getString(R.string.msg_login_error_text)
					: ticket;

			contextUtil.showToast(this, errMsg);		
		}
	}

	@Override
	public void onError(String result) {
		// 登陆失败
		if (progressDialog != null && contextUtil != null) {
			progressDialog.dismiss();

			SessionManager.getInstance(this).reset();

			String errMsg = getString(R.string.msg_login_error_text);

			contextUtil.showToast(this, errMsg);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 当文本框改变时，改变删除按钮的可见性
		if (userNameEdit == null || passwordEdit == null
				|| userNameDelete == null || passwordDelete == null) {
			return;
		}

		if (userNameEdit.getText().toString() == null
				|| "".equals(userNameEdit.getText().toString().trim())) {
			userNameDelete.setVisibility(View.GONE);
			passwordDelete.setVisibility(View.GONE);

		} else {
			userNameDelete.setVisibility(View.VISIBLE);
			passwordDelete.setVisibility(View.VISIBLE);
			
		}

		if (passwordEdit.getText().toString() == null
				|| "".equals(passwordEdit.getText().toString().trim())) {
			passwordDelete.setVisibility(View.GONE);
		} else {
			passwordDelete.setVisibility(View.VISIBLE);
		}
	}

	/** 登陆按钮onClick()函数*/
	@Override
	public void onClick(View v) {
		
		//清空用户名
		if (v.getId() == R.id.imbtn_login_user_name_delete) {
			userNameEdit.setText("");
			userNameEdit.requestFocus();
		}

		//清空密码
		if (v.getId() == R.id.imbtn_login_user_password_delete) {
			passwordEdit.setText("");
			passwordEdit.requestFocus();
		}
		
		//点击登陆按钮
		if (v.getId() == R.id.btn_login) {
			//关闭软键盘
			imm.hideSoftInputFromWindow(
					userNameEdit.getWindowToken(), 0); // 强制隐藏键盘
			imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);

			// 如果网络可用
			if (isNet(this)) {

				String userName = userNameEdit.getText().toString();
				
				String password = passwordEdit.getText().toString();

				// 账号密码不能为空
				if (userName.equals("") || password.equals("")) {
					this.contextUtil.showToast(this,
							this.getString(R.string.str_et_login_nousername_hint));
					
				} else {
					progressDialog.setMessage(getString(R.string.str_et_logining));
					progressDialog.show();

					SessionManager.getInstance(this).reset();

					
					UserInfoData.initInstance(context).setLoginName(userName.trim());
					UserInfoData.initInstance(context).setAccount(userName.trim());

					UserInfoData.initInstance(context).setPassword(password);
					
					//获得跳转模块的字段名称
					loginTypeName = this.getIntent().getExtras().getString("LoginTypeName");
					
					//如果是mh登陆
					if ("mh".equals(loginTypeName)) {
						String urlPath = ServerConfig.getServerUrl(this)	+ "/zftal-mobile/webservice/mh/MobileManageXMLService";
						new GetTicketTask(this,
								userNameEdit.getText().toString()
										.trim(), passwordEdit.getText()
										.toString(), this, urlPath);
					} 
					else if ("jw".equals(loginTypeName)) {
						//如果是教务登陆
						String urlPath = ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/jw/EducationalPortXMLService";
						new LoginConn(userNameEdit.getText().toString(), passwordEdit
								.getText().toString(), this, "Y" , urlPath);
					}
					else
						progressDialog.dismiss();
				}
			}
			
			//如果网络出错
			else {
				contextUtil.showToast(this,
						getResources()
								.getString(R.string.msg_network_err));
			}
		}
	}

}
