/*
 * Settings page built on New_Setting_Fun: it finds the row layouts, sends every row tap through
 * one onClick that branches by view id, and acts as listener and callback for the update dialog.
 * The actions themselves, such as checkVersion, clearCache and logout, are inherited; this class
 * holds the views and the dialog they report to. The update dialog is created on the version-check
 * tap and must be set before the callbacks touch it. onResume calls showByLoginState each time the
 * page comes back to the foreground.
 */
package com.belsario.business.mh.more.view.n_setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belsario.LayoutIds;
import com.belsario.StyleIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.login.view.MhLoginPage;
import com.belsario.business.mh.more.controller.New_Setting_Fun;
import com.belsario.core.view.UpdateDialog;
import com.belsario.core.view.UpdateDialogCallback;
import com.belsario.core.view.UpdateDialogListener;

/**
 * 类描述：新设置界面
 */
public class New_Setting_Activity extends New_Setting_Fun implements
		OnClickListener, UpdateDialogListener, UpdateDialogCallback {
	private RelativeLayout checkVersionLayout;
	private RelativeLayout userSafeLayout;
	private RelativeLayout notificationLayout;
	private RelativeLayout clearCacheLayout;
	private RelativeLayout postSuggestLayout;
	private RelativeLayout aboutUsLayout;
	private RelativeLayout logoutLayout;

	private ImageView newVersionIcon;

	/**
	 * Null until the first version-check tap, then replaced by a new dialog on each such tap.
	 */
	private UpdateDialog updateDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// The layout must be set before hasPendingUpdate looks up views, and those lookups must
		// come before bindClickListeners, which would otherwise use null fields.
		setContentView(LayoutIds.new_aty_setting);

		// 获取所有的布局
		hasPendingUpdate();
		// 为图标绑定监听器
		bindClickListeners();
	}

	// ---------------------------响应点击事件-----------------------------------
	// 点击跳转事件
	@Override
	public void onClick(View v) {
		// Rows are told apart by view id; the new dialog is wired to this activity before
		// checkVersion runs, so its callbacks find it.
		if (ViewIds.n_rl_checkversion == v.getId()) // 版本更新
		{
			setUpdateDialog(new UpdateDialog(New_Setting_Activity.this,
					StyleIds.MyDialog));
			checkVersion();

		} else if (ViewIds.n_rl_userandsafe == v.getId())// 用户与安全
			openUserAndSafety();
		else if (ViewIds.n_rl_notification == v.getId())// 信息通知
			openNotificationSettings();
		else if (ViewIds.n_rl_clearcache == v.getId())// 清除缓存
			clearCache();
		else if (ViewIds.n_rl_postsuggest == v.getId())// 建言献策
			openSuggest();
		else if (ViewIds.n_rl_aboutus == v.getId()) { // 关于我们
			openAbout();
		} else if (ViewIds.n_rl_loginout == v.getId()) {// 退出登录

			// logout runs first, then the login page is opened with type "HomePage" and this page
			// finishes, leaving the back stack.
			logout();

			com.e.a.b.a();

			Intent intent = new Intent(New_Setting_Activity.this,
					MhLoginPage.class);
			intent.putExtra("type", "HomePage");

			startActivity(intent);
			finish();
		}
	}

	public void backView(View v) {// 返回键

		// Delegates to the inherited no-argument backView.
		backView();
	}

	// ---------------------------------与更新对话框交互-------------------------------------------------

	@Override
	public void hideNewVersionIcon() {
		// 隐藏提示图标
		newVersionIcon.setVisibility(View.GONE);
	}

	@Override
	public void showNewVersionIcon() {
		// 显示提示图标
		newVersionIcon.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onDialogKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the update dialog and is consumed; other keys return false to the
		// dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			updateDialog.close();
			return true;
		}
		return false;
	}

	@Override
	public void onUpdateConfirm() {
		// 更新页面更新单击事件
		openUpdateUrl();
	}

	/**
	 * The null check lets cancel run even before any dialog was made; exitApp is called either
	 * way.
	 */
	@Override
	public void onUpdateCancel() {
		// 取消更新按钮监听事件
		if (updateDialog != null)
			updateDialog.close();
		// 退出应用
		exitApp();
	}

	/**
	 * Needs updateDialog set by setUpdateDialog; showUpdatePrompt writes the same message.
	 */
	@Override
	public void showUpdateMessage(String str) {
		updateDialog.setMessage(str);
	}

	@Override
	public void showUpdatePrompt(String str) {
		// 是否更新监听事件
		updateDialog.setMessage(str);
	}

	@Override
	public void onNoUpdate() {

		// 当前无更新，Toast显示
		showNoUpdateToast();
	}

	// 类初始化
	// 获取所有的布局
	private void hasPendingUpdate() {

		// Only looks up the new-version icon and the seven row layouts from the current layout;
		// nothing else happens here.
		newVersionIcon = (ImageView) findViewById(ViewIds.n_iv_newversion);

		// 想要切换的RelativeLayout----------------------------------
		// 版本升级
		checkVersionLayout = (RelativeLayout) findViewById(ViewIds.n_rl_checkversion);

		// 用户与安全
		userSafeLayout = (RelativeLayout) findViewById(ViewIds.n_rl_userandsafe);

		// 信息通知
		notificationLayout = (RelativeLayout) findViewById(ViewIds.n_rl_notification);

		// 清除缓存
		clearCacheLayout = (RelativeLayout) findViewById(ViewIds.n_rl_clearcache);

		// 意见建议
		postSuggestLayout = (RelativeLayout) findViewById(ViewIds.n_rl_postsuggest);

		// 关于我们
		aboutUsLayout = (RelativeLayout) findViewById(ViewIds.n_rl_aboutus);

		// 退出登录
		logoutLayout = (RelativeLayout) findViewById(ViewIds.n_rl_loginout);
	}

	// 为每一个布局绑定监听器
	private void bindClickListeners() {
		// Every row goes to this activity's onClick, which branches on the id.
		checkVersionLayout.setOnClickListener(this);
		userSafeLayout.setOnClickListener(this);
		notificationLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		postSuggestLayout.setOnClickListener(this);
		aboutUsLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
	}

	// ---------------------------------功能性方法--------------------------------------------

	// 点击版本更新后要更新dialog

	public void setUpdateDialog(UpdateDialog updateDialog) {
		// Stores the dialog and registers this activity as both its listener and its callback, so
		// the dialog's events come back to the methods above.
		this.updateDialog = updateDialog;
		this.updateDialog.setListener((UpdateDialogListener) this);
		this.updateDialog.setCallback((UpdateDialogCallback) this);
	}

	// 再次进入时，刷新状态---------------------------------------------------------------------
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, not only after creation.
		this.showByLoginState();
	}

}
