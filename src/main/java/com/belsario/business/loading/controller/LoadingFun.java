/*
 * Base activity for the loading screen: it fetches the app type, decides whether to log in
 * automatically, and then routes to a login page or an app center. onAppTypeLoaded stores the
 * AppInfo and picks loginOa, loginMh, loginJw or gotoMainPage from the app name and the saved
 * login state. The login success, failure and error callbacks end in gotoMainPage, which needs
 * loginInfo to be set already. A separate version check reports through showNotice, showMessage or
 * onLoadFailed, which subclasses implement, and it retries once on failure. An app-type failure
 * opens a retry dialog whose listener calls back into retryLogin or killProcess.
 */
package com.belsario.business.loading.controller;

import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.belsario.AppBaseActivity;
import com.belsario.ResultListener;
import com.belsario.StyleIds;
import com.belsario.data.session.SessionManager;
import com.belsario.business.loading.model.AppInfo;
import com.belsario.business.loading.model.VersionInfo;
import com.belsario.business.loading.callback.AppTypeListener;
import com.belsario.business.loading.callback.VersionListener;
import com.belsario.business.loading.callback.request.AppTypeConn;
import com.belsario.business.loading.callback.request.VersionConn;
import com.belsario.business.mh.LogicActivity;
import com.belsario.business.mh.login.callback.LoginCallback;
import com.belsario.business.mh.login.request.LoginTask;
import com.belsario.business.newjw.appcenter.view.NewJwAppCenterPage;
import com.belsario.business.newjw.login.callback.UserInfoCallback;
import com.belsario.business.newjw.login.conn.LoginConn;
import com.belsario.business.newjw.login.view.NewJwLoginPage;
import com.belsario.business.newoa.appcenter.view.NewOaAppCenterPage;
import com.belsario.business.oa.login.view.OaLoginPage;
import com.belsario.business.oa.login.callback.conn.OaLoginConn;
import com.belsario.business.service.NewEmailService;
import com.belsario.core.entity.mail.MailResponse;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.util.StringUtil;
import com.belsario.core.model.AppState;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.pushmessage.PushMessageUtil;
import com.belsario.core.view.DialogCallback;
import com.belsario.core.view.MessageDialog;

import java.util.HashMap;
import java.util.Map;

public abstract class LoadingFun extends AppBaseActivity implements UserInfoCallback, AppTypeListener, VersionListener, LoginCallback, com.belsario.business.oa.login.callback.LoginCallback, DialogCallback, ResultListener {
	
	/**
	 * Set from the version reply's update type (true for 1, false for 2) and read by handleBack to
	 * choose between exiting and continuing.
	 */
	private boolean loginSuccess;
	/**
	 * Update URL from the last version reply; getResponseText returns it and onDestroy clears it.
	 */
	private String responseText = "";
	/**
	 * Passed as the account entry when opening LogicActivity; refreshed from UserInfoData in the
	 * account-change and login-failure callbacks.
	 */
	public String account = ""; 
	public String downloadDir = "/mnt/sdcard/download/";
	public String loginType;
	/**
	 * AppInfo from the last app-type reply; gotoMainPage reads it, so it must be set before any
	 * navigation.
	 */
	public AppInfo loginInfo;
	/**
	 * Counts version-check failures and is never reset, so only the first failure sets
	 * retryPending.
	 */
	private int retryCount = 0;
	public String appType;
	/**
	 * When true, the next version failure retries instead of giving up; onVersionFailed clears it
	 * before retrying.
	 */
	public boolean retryPending;
	/**
	 * Package-private so DialogListener can dismiss it; showRetryDialog creates it on first use
	 * and reuses it afterwards.
	 */
	MessageDialog retryDialog = null;
	
	public LoadingFun(){
		addView(this);
	}
	
	/**
	 * 向服务器请求APPTYPE
	 */
	private void requestAppType(){
		System.out.println("------------------loading--------------");
		// This activity is passed as the listener, so the reply arrives in onAppTypeLoaded or
		// onAppTypeFailed.
		new AppTypeConn(LoadingFun.this,LoadingFun.this, ServerConfig.getBaseUrl(LoadingFun.this) +"/zftal-mobile/webservice/newmobile/MobileLoginXMLService");
	}

	@Override
	public void onAppTypeLoaded(AppInfo request) {
		this.loginInfo = request;
		loginType = request.getLoginType();
		appType = request.getAppName();
		// A blank saved push token is replaced by the app name.
		if ("".equals(UserInfoData.initInstance(this).getPushToken().trim())) {
			UserInfoData.initInstance(this).setPushToken(appType);
		}
		// oa: a logged-in user is signed in again by login type, oa directly and mh only with a
		// saved name and password; any other login type makes no call here, and a logged-out user
		// goes to the main page.
		if(request.getAppName().equals("oa")) {
			if(UserInfoData.initInstance(this).isLoggedIn()) {
				if(request.getLoginType().equals("oa")) {
					loginOa();
				} else if(request.getLoginType().equals("mh")) {
					// The login name is checked after trimming, the password as stored.
					if(!"".equals(UserInfoData.initInstance(this).getLoginName().trim()) && !"".equals(UserInfoData.initInstance(this).getPassword())){
	     				loginMh();
	     			}else {
	     				gotoMainPage();
	     			}
				}
     		} else {
     			gotoMainPage();
     		} 	
		} else if(request.getAppName().equals("jw")) {
			if(!UserInfoData.initInstance(this).isLoggedIn()) {
				gotoMainPage();
			} else {
				loginJw();
			}
		} else {
			if(!UserInfoData.initInstance(this).isLoggedIn()) {
				if(!"".equals(UserInfoData.initInstance(this).getLoginName().trim()) && !"".equals(UserInfoData.initInstance(this).getPassword())){
     				loginMh();
     			}else {
     				gotoMainPage();
     			}
			} else {
				gotoMainPage();
			}	
		}
			
	}

	@Override
	public void onVersionLoaded(VersionInfo request) {
		// A non-empty server address in the reply replaces the saved one before the update type is
		// acted on.
		if (!request.getServerAddress().equals("")) {
			ServerConfig.saveServerAddress(request.getServerAddress(),this);
		}
		// Update type 1 shows a notice and sets loginSuccess so that back exits; type 2 shows a
		// message and clears it; any other value goes to onLoadFailed with auto-login turned off.
		if (request.getUpdateType() == 1) {
			loginSuccess = true;
			// Keeps the update URL for getResponseText.
			responseText = new String(request.getUrl());
			// The prompt's $$ markers become line breaks before it is shown.
			showNotice(request.getPrompt().replace("$$", "\n").trim());
		} else if (request.getUpdateType() == 2) {
			loginSuccess = false;
			responseText = new String(request.getUrl());
			showMessage(request.getPrompt().replace("$$", "\n").trim());
		} else {
			onLoadFailed();
			setAutoLogin(false);
		}
	}

	@Override
	public void onUserInfo(UserInfoData data) {
		// Credentials come from the saved UserInfoData, while the contact, avatar, class and token
		// fields come from the data passed in.
		String account = UserInfoData.initInstance(this).getLoginName();
        String password = UserInfoData.initInstance(this).getPassword();
        String role = UserInfoData.initInstance(this).getRole();
        String displayName = UserInfoData.initInstance(this).getDisplayName();
        Logger.log("Loading", " jwLoginSucces role = " + role);
        Logger.log("Loading", " jwLoginSucces appType = " + ServerConfig.getAppType(this));
		// The old session is cleared before the new one is saved; the login name fills both of the
		// first two arguments.
		SessionManager.getInstance(this).clearSession();
		SessionManager.getInstance(this).saveSession(account, account,
				displayName, password, "", 
                data.getEmail(), data.getPhone(),
				data.getAvatarUrl(), 
				data.getAddress(), data.getClassId(),
				data.getToken(), data.getNickname(), role, appType);
		String serverAddress = ServerConfig.getServerAddress(this);
	    // The base URL is the saved server address followed directly by the account, e.g. address
	    // S and account A give SA with no separator added.
	    ServerConfig.saveBaseUrl(serverAddress + UserInfoData.initInstance(this).getAccount());
		gotoMainPage();

	}

	public void onMailResponse(MailResponse response) {
		// Exceptions from getNewMailResponse are printed and not rethrown.
		try {
			getNewMailResponse(response);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void gotoPage(Class class1, Map map, boolean flag) {
		// Debug mode follows the Wi-Fi state; for mh and oa apps the mail service is also started
		// and its intent kept in AppState, and backView runs last.
		AppState.getInstance().debugMode = isWifi(this);
		changeView(class1, map, true);
		if ((appType != null) && ("mh".equals(appType) || "oa".equals(appType))){
			AppState.getInstance().pendingIntent = new Intent(this, NewEmailService.class);
			startService(AppState.getInstance().pendingIntent);
		}
		backView();
	}

	@Override
	public void onLoginSuccess(Object result, String token) {
		// 保存token
		AppConfig.saveToken(getApplicationContext(), token);
		System.out.println("loadingFun app_token 存储完成");
		// Replaces the session with values from UserInfoData plus empty placeholders, with the
		// push token in the last argument, and commits it.
		SessionManager.getInstance(LoadingFun.this).clearSession();
		SessionManager.getInstance(LoadingFun.this).saveSession(
				UserInfoData.getInstance().getAccount(),
				UserInfoData.initInstance(this).getLoginName(),
				UserInfoData.getInstance().getDisplayName(),
				UserInfoData.initInstance(this).getPassword(),
				UserInfoData.initInstance(this).getOrgId(),
				UserInfoData.initInstance(this).getEmail(),
				UserInfoData.initInstance(this).getPhone(), "", "", "",
				"", "", UserInfoData.initInstance(this).getRole(), UserInfoData.initInstance(this).getPushToken());
		SessionManager.getInstance(LoadingFun.this).commit();
		gotoMainPage();
	}

	@Override
	public void onResult(String tgc) {
		// Stores the tgc value under the names catgc and tgc.
		AppConfig.saveValue(getApplicationContext(), "catgc", "tgc", tgc);		
	}

	public void setAutoLogin(boolean flag) {
		AppState.getInstance().setLoggedIn(flag);
	}

	public void onAccountChanged(String basePath) {
		account = UserInfoData.initInstance(this).getAccount();
		// For oa the session is kept and no navigation happens; other app types drop the session
		// and go to the main page.
		if (!ServerConfig.getAppType(this).equals("oa")) {
			SessionManager.getInstance(this).clearSession();
			gotoMainPage();
		}
	}

	/**
	 * 具体实现类实现此方法，处理无更新、取消更新或加载失败后的操作
	 */
	public abstract void onLoadFailed();

	/**
	 * 向服务器请求版本比对
	 */
	public void requestVersion() {
		// Device identifiers may be null, so each value is turned into an empty string before it
		// is sent.
		String imei = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
		String imsi = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getSubscriberId();
		String sysinfo = Build.VERSION.RELEASE;
		String ua = Build.MODEL;
		String phonum = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getLine1Number();
		imei = StringUtil.nullToEmpty(imei);
		imsi = StringUtil.nullToEmpty(imsi);
		sysinfo = StringUtil.nullToEmpty(sysinfo);
		ua = StringUtil.nullToEmpty(ua);
		phonum = StringUtil.nullToEmpty(phonum);
		
		// Sends an empty account and the app version as the v parameter; the reply comes back to
		// onVersionLoaded or onVersionFailed.
		new VersionConn(imei, imsi, sysinfo, ua, phonum, "", ServerConfig.getAppVersion(LoadingFun.this),LoadingFun.this, 
				ServerConfig.getVersionBaseUrl(LoadingFun.this) + "/zfmobile_versionMB/webservice/version/VersionVerifyXmlService");
	}

	/**
	 * 具体实现类实现此方法，显示版本更新公告
	 * @param notice
	 */
	public abstract void showNotice(String notice);
	@Override
	public void onError() {
		Logger.log("CATGC_loading","获取失败");
	}

	/**
	 * 获取版本更新地址
	 * 
	 * @return
	 */
	public String getResponseText() {
		return responseText;
	}

	@Override
	public void onVersionFailed(String reason) {
		// Example: the first failure makes retryCount 1 and requests again; a second failure makes
		// it 2, so onLoadFailed runs and auto-login is turned off.
		retryCount++;
		if (retryCount <= 1) {
			retryPending = true;
		}
		if (retryPending) {
			retryPending = false;
			requestVersion();
		} else {
			onLoadFailed();
			setAutoLogin(false);
		}
	}

	/**
	 * 获取下载目录
	 */
	public String getDownloadDir() {
		return downloadDir;
	}

	/**
	 * 具体实现类实现此方法，显示消息提示
	 * @param message
	 */
	public abstract void showMessage(String message);

	/**
	 * 跳转到系统设置界面
	 */
	public void openSettings() {
		Intent intent = new Intent();
		intent.setAction(android.provider.Settings.ACTION_SETTINGS);
		startActivity(intent);
	}

	@Override
	public void onAppTypeFailed(String reason) {
		// The reason is shown as a toast and then placed in the retry dialog.
		Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
		showRetryDialog(reason);
	}

	public void handleBack() {
		// After an update notice (loginSuccess true) back ends the process; otherwise auto-login
		// is turned on and the subclass continues through onLoadFailed.
		if (loginSuccess) {
			killProcess();
		} else {
			setAutoLogin(true);
			onLoadFailed();
		}
	}

	@Override
	public void onLoginSuccess(String type) {
		gotoMainPage();
	}

	public void retryLogin() {
		// The session is committed before the app-type request is sent again.
		SessionManager.getInstance(LoadingFun.this).commit();
		requestAppType();
	}

	@Override
	public void onLoginFailure(String reason) {
		// A plain failure clears the session but leaves the logged-in flag alone; onLoginError
		// also logs out and clears that flag.
		account = UserInfoData.initInstance(this).getAccount();
		SessionManager.getInstance(this).clearSession();
		gotoMainPage();
	}
	
	public void loginJw() {
		// Signs in with the trimmed account and the stored password, passing N as given and this
		// activity as the callback.
		new LoginConn(UserInfoData.initInstance(LoadingFun.this).getAccount().trim(), UserInfoData.initInstance(this).getPassword(), LoadingFun.this, "N",
				ServerConfig.getBaseUrl(this) + "/zftal-mobile/webservice/jw/EducationalPortXMLService");
		
	}

	@Override
	public void onError(String reason) {
		// A login error reported here is handled the same way as onLoginError.
		onLoginError(reason);
	}

	@Override
	public void onLoginError(String reason) {
		account = UserInfoData.initInstance(this).getAccount();
		SessionManager.getInstance(this).clearSession();
		SessionManager.getInstance(this).logout();
		UserInfoData.initInstance(this).setLoggedIn(false);
		gotoMainPage();
	}
	
	public void loginOa() {
		new OaLoginConn(UserInfoData.initInstance(LoadingFun.this).getAccount().trim(), UserInfoData.initInstance(this).getPassword(), LoadingFun.this,
				ServerConfig.getBaseUrl(this) + "/zftal-mobile/webservice/mh/MobileManageXMLService");
		
	}

	public void showRetryDialog(String message) {
		// The dialog is built once and reused; each call resets its retry and exit buttons,
		// message, retry listener and callback.
		if (retryDialog == null) {
			retryDialog = new MessageDialog(this, StyleIds.MyDialog);
		}
		retryDialog.setButtons("重 试", "退 出");
		retryDialog.setMessage(message);
		retryDialog.setRetryListener(new DialogListener(this));
		retryDialog.setCallback(this); 
	}

	public void loginMh() {
		// Uses the trimmed login name, unlike loginJw and loginOa, which use the account.
		new LoginTask(this, UserInfoData.initInstance(this).getLoginName().trim(), UserInfoData.initInstance(this).getPassword(), LoadingFun.this, 
				 ServerConfig.getBaseUrl(this) + "/zftal-mobile/webservice/newmobile/MobileLoginXMLService");
		
	}
	
	@Override
	public void killProcess() {
		// The activity is finished first, and then the whole process is killed.
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 *  进入应用主页
	 */
	public void gotoMainPage() {
		// Requires loginInfo from onAppTypeLoaded; loginType is refreshed from it on each call.
		loginType = loginInfo.getLoginType();	
		PushMessageUtil.getInstance(LoadingFun.this); //call PushMessageUtil to determine fromExternalPush
		// An empty msgType means no push message is pending, so routing follows the app name and
		// the login state.
		if("".equals(PushMessageUtil.msgType)) { //非外部推送消息，通过app跳转界面
			Map map = new HashMap();
			map.put("appType", loginInfo.getAppName());
			map.put("fromPage", "LoadingActivity");
			// oa and jw go to their app center with no extras when logged in, otherwise to their
			// login page with the login type; other app names open LogicActivity with the account.
			if(loginInfo.getAppName().equals("oa")) {
				Logger.log("", "LoadingFun gotoMainPage getLogin = "+UserInfoData.initInstance(this).isLoggedIn());
				if(UserInfoData.initInstance(this).isLoggedIn()) {
					gotoPage(NewOaAppCenterPage.class, null , true);
				} else {
					map.put("LoginTypeName", loginType);
					gotoPage(OaLoginPage.class, map , true);
				}
			} else if(loginInfo.getAppName().equals("jw")) {
				if(UserInfoData.initInstance(this).isLoggedIn()) {
					gotoPage(NewJwAppCenterPage.class, null , true);
				} else {
					map.put("LoginTypeName", loginType);
					gotoPage(NewJwLoginPage.class, map , true);
				}
			} else {
				map.put("account", account);
				gotoPage(LogicActivity.class,  map , true);
			}
		} else { //有推送消息
			PushMessageUtil.getInstance(LoadingFun.this);
			// A push from outside the app goes to openExternalLogic and this screen closes with
			// backView; an in-app push opens LogicActivity like the default branch.
			if (PushMessageUtil.fromExternalPush) { 
				PushMessageUtil.openExternalLogic();
				backView();
			} else { //客户端内推送
				Map map = new HashMap();
    			map.put("appType", loginInfo.getAppName());
    			map.put("fromPage", "LoadingActivity");
    			map.put("account", account);
    			gotoPage(LogicActivity.class,  map , true);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		responseText = "";
		account = "";
	}
}
