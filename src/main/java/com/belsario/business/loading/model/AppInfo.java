/*
 * Holds the app type read from a server reply as plain strings: the app name and login type, both
 * readable through getters, and five bottom-bar fields (id, name, address, logo, url) that are
 * only set here. No setter checks or converts its input, and every field starts as null.
 */
package com.belsario.business.loading.model;

/**
 * 服务器返回的应用类型：应用名(mh/oa/jw)、登录类型及门户底部栏信息
 */
public class AppInfo {

	/**
	 * A Java default of null until setAppName runs.
	 */
	private String appName;
	private String loginType;
	private String bottomTypeId;
	private String bottomTypeName;
	private String bottomTypeAddress;
	private String bottomTypeLogo;
	private String bottomTypeUrl;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public void setBottomTypeId(String bottomTypeId) {
		this.bottomTypeId = bottomTypeId;
	}

	public void setBottomTypeName(String bottomTypeName) {
		this.bottomTypeName = bottomTypeName;
	}

	public void setBottomTypeAddress(String bottomTypeAddress) {
		this.bottomTypeAddress = bottomTypeAddress;
	}

	public void setBottomTypeLogo(String bottomTypeLogo) {
		this.bottomTypeLogo = bottomTypeLogo;
	}

	public void setBottomTypeUrl(String bottomTypeUrl) {
		this.bottomTypeUrl = bottomTypeUrl;
	}
}
