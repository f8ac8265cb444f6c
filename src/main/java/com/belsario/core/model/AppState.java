/*
 * Process-wide singleton of mutable flags and references that screens read and write directly
 * through public fields, with no locking beyond the lazy creation in getInstance. The session
 * token is not stored here. Each call recomputes it from the account currently held in
 * UserInfoData, so it follows any later setAccount.
 */
package com.belsario.core.model;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.HashMap;

/**
 * 应用运行时的全局状态
 */
public class AppState {

	private static AppState instance;

	/** 有新的待办消息，列表需要刷新 */
	public boolean hasNewMessage = false;
	/** 当前是否WiFi网络 */
	public boolean debugMode = false;
	/** 邮件提醒服务的Intent */
	public Intent pendingIntent;
	public NotificationManager notificationManager;
	/** 屏幕宽度（像素），由getDisplayMetrics填写 */
	public int pageIndex = 0;
	/** 屏幕高度（像素），由getDisplayMetrics填写 */
	public int unreadCount = 0;
	/** 按名称登记的页面，如"logic" */
	public ActivityRegistry settingsHelper = new ActivityRegistry();

	private boolean offlineMode = false;
	private boolean fullScreen = false;
	/**
	 * Separate from the loggedIn flag in UserInfoData; setting one does not change the other.
	 */
	private boolean loggedIn = false;

	private AppState() {
	}

	public static synchronized AppState getInstance() {
		if (instance == null) {
			instance = new AppState();
		}
		return instance;
	}

	/**
	 * 会话令牌：当前帐号的签名，作为strKey发送
	 */
	public String getSessionToken() {
		UserInfoData user = UserInfoData.getInstance();
		return user.signWithSecret(user.getAccount());
	}

	public int getPageIndex() {
		return pageIndex;
	}

	/**
	 * 已按过一次返回键，再按一次退出
	 */
	public boolean isOfflineMode() {
		return offlineMode;
	}

	public void setOfflineMode(boolean offlineMode) {
		this.offlineMode = offlineMode;
	}

	public void setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	/**
	 * 名称到页面的登记表
	 */
	public static class ActivityRegistry extends HashMap<String, Object> {

		/**
		 * Returns null for an unregistered name, and throws ClassCastException when the stored
		 * value is not an Activity.
		 */
		public Activity getActivity(String name) {
			return (Activity) get(name);
		}
	}
}
