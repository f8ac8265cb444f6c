/*
 * Shows a full-screen loading animation, checks the network, requests version information, and
 * routes the update, notice and key callbacks that follow. onCreate sets up the window and layout,
 * queues MailSyncRunnable on the handler and calls requestAppType. requestAppType starts push,
 * finds the animated loading bar and builds the notice dialog. Each time the window gains focus,
 * checkNetworkAndLoad either calls requestVersion or stops the animation and puts a network error
 * in the update dialog. Confirming an update starts UpdateDownloadTask, skipping or a failed load
 * calls retryLogin, and back on the update dialog or on the screen itself ends the process.
 */
package com.belsario.business.loading.view;

import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.StyleIds;
import com.belsario.ViewIds;
import com.belsario.business.loading.controller.LoadingFun;
import com.belsario.core.util.Logger;
import com.belsario.core.view.MessageDialog;
import com.belsario.core.view.NoticeDialog;
import com.belsario.core.view.RetryListener;
import com.belsario.core.view.DialogCallback;
import com.belsario.core.view.DialogCloseListener;
import com.belsario.core.view.DialogBackListener;

public class LoadingActivity extends LoadingFun implements RetryListener,
		DialogCallback, DialogCloseListener, DialogBackListener {
	// 返回的自定义的消息框对象
	private MessageDialog updateDialog = null;
	/**
	 * Notice dialog for server messages and notices; requestAppType creates it, and showMessage2
	 * writes to it only when it is non-null.
	 */
	private NoticeDialog messageDialog = null;

	private ImageView loadingBar = null;
	private AnimationDrawable loadingAnim = null;

	public ProgressDialog progressDialog = null;
	/**
	 * Created with no looper argument, so it posts to the thread that builds the activity;
	 * onCreate uses it to run mail sync after onCreate returns.
	 */
	Handler handler = new Handler();

	Runnable mailSyncRunnable = new MailSyncRunnable(LoadingActivity.this);


	private void requestAppType() {

		// 推送
		try {
			// If push setup throws, push is stopped and loading carries on without it.
			JPushInterface.init(getApplicationContext());
		} catch (Exception e) {
			// 集成极光出错，则关闭极光推送功能(不影响正常使用，只是没有推送消息)
			JPushInterface.stopPush(getApplicationContext());
			Logger.log("Belsario_mhActivity", "jpush_error");
		}

		loadingBar = (ImageView) findViewById(ViewIds.LoadingBar);
		// The cast requires the loading bar's background to be an AnimationDrawable;
		// startLoadingAnim and checkNetworkAndLoad rely on both fields being set here first.
		loadingAnim = ((AnimationDrawable) loadingBar.getBackground());

		setMessageDialog(new NoticeDialog(this, StyleIds.MyDialog));
	}

	private void startLoadingAnim() {

		if (!loadingBar.isShown())
			loadingBar.setVisibility(View.VISIBLE);

		loadingAnim.start();

		Logger.log("zhc", "start loading anim............");
	}

	/**
	 * 显示加载动画，有网络时请求版本信息，否则显示网络错误
	 */
	private void checkNetworkAndLoad() {
		// The animation starts before the check, so the offline branch must stop it and hide the
		// bar again.
		startLoadingAnim();
		if (isNet(this)) {
			requestVersion();
		} else {
			loadingAnim.stop();
			loadingBar.setVisibility(View.INVISIBLE);
			showNetworkError(getResources().getString(
					StringRes.msg_network_err));
		}
	}

	@Override
	public void onUpdateConfirm() {
		String url = this.getResponseText();
		// An empty response text means there is no download URL and nothing starts; otherwise the
		// task saves the file under the URL's last path segment and opens it.
		if (!"".equals(url)) {
			UpdateDownloadTask downloadTask = new UpdateDownloadTask(this);
			downloadTask.execute(url);
		}
	}

	@Override
	public void onUpdateCancel() {
		if (messageDialog != null) {
			messageDialog.closeDialog();
		}
		this.handleBack();

	}

	@Override
	public void onRetry() {
		// Closes the error dialog before opening settings; updateDialog must already be set when
		// this is called.
		updateDialog.dismiss();
		this.openSettings();
	}

	/**
	 * 设置网络错误提示弹出框
	 * 
	 * @param dialog
	 */
	public void setUpdateDialog(MessageDialog dialog) {
		// A null argument builds a default dialog with this activity as its retry listener and
		// callback; a supplied dialog is used as it is, with no listeners added.
		if (dialog == null) {
			updateDialog = new MessageDialog(this, StyleIds.MyDialog);
			updateDialog.setRetryListener(this);
			updateDialog.setDialogCallback(this);
		} else {
			updateDialog = dialog;
		}
	}

	/**
	 * 设置系统消息弹出框
	 * 
	 * @param dialog
	 */
	public void setMessageDialog(NoticeDialog dialog) {

		if (dialog == null) {
			messageDialog = new NoticeDialog(this, StyleIds.MyDialog);
			messageDialog.setCloseListener(this);
			messageDialog.setBackListener(this);
		} else {
			messageDialog = dialog;
		}

		// Listeners are attached after both branches, so a supplied dialog also reports close and
		// back events to this activity.
		messageDialog.setCloseListener(this);
		messageDialog.setBackListener(this);

	}

	@Override
	public boolean onNoticeKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back closes the notice and runs handleBack, and returning true marks the key as handled;
		// other keys return false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			messageDialog.dismiss();
			this.handleBack();
			flag = true;
		}
		return flag;
	}

	@Override
	public void onExit() {
		if (updateDialog != null) {
			updateDialog.closeDialog();
		}
		this.killProcess();

	}

	@Override
	public boolean onDialogKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back on the update dialog ends the process rather than returning to the loading screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (updateDialog != null) {
				updateDialog.closeDialog();
			}
			this.killProcess();
			flag = true;
		}
		return flag;
	}

	@Override
	public void onUpdateSkip() {
		Logger.log("zhc", "不更新~~~~~~~~~~~~~");
		retryLogin();
	}

	@Override
	public void onRequestError(String message) {
		Logger.log("msg", message);
		this.showMessage2(message);
	}

	@Override
	public void onRequestFailure(String message) {
		Logger.log("msg", message);
		this.showMessage2(message);
	}

	/**
	 * 显示网络错误
	 * 
	 * @param str
	 */
	public void showNetworkError(String str) {

		// On first use the dialog is created by setUpdateDialog(null), which registers this
		// activity as its listeners.
		if (updateDialog != null) {
			updateDialog.setMessage(str);
		} else {
			setUpdateDialog(null);
			updateDialog.setMessage(str);
		}
	}

	/**
	 * Error, failure, notice and message callbacks all end here; the text is dropped if
	 * messageDialog is still null.
	 */
	public void showMessage2(String message) {
		if (messageDialog != null) {
			messageDialog.setMessage(message);
		}
	}

	@Override
	public void onLoadFailed() {
		retryLogin();
	}

	@Override
	public void showNotice(String notice) {
		showMessage2(notice);
	}

	@Override
	public void showMessage(String message) {
		showMessage2(message);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(LayoutIds.mh_common_page_loading);

		getDisplayMetrics();

		// Mail sync is queued before requestAppType runs, but because it goes through the handler
		// it only executes after onCreate returns.
		handler.post(mailSyncRunnable);

		requestAppType();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		loadingBar = null;
		loadingAnim = null;
	}
	
	/* 
	 * (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		Logger.log("zhc", "loadingActivity keyCode=" + keyCode + "~~~~~~~~~~~~~~");
		// Back finishes the activity and then kills this process, so no earlier screen resumes;
		// other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Logger.log("zhc", "loadingActivity onKeyDown~~~~~~~~~~~~~~");
			finish();
			android.os.Process.killProcess(android.os.Process.myPid()); 
			flag = true;
		}else{
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onRestart() {

		super.onRestart();
		// An error dialog that is still open is dismissed when the activity comes back; regaining
		// focus then reruns checkNetworkAndLoad, which sets the message again if the device is
		// still offline.
		if (updateDialog != null && updateDialog.isShowing()) {
			updateDialog.dismiss();
		}

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// This runs on every focus gain, not just the first, so the version request repeats each
		// time the window becomes focused again.
		if (hasFocus) {
			// 检查版本更新
			checkNetworkAndLoad();
		}
	}

}
