package com.belsario.business.newjw.login.account;

public class LoginAccount {

	private String cookie;

	public String getCookie() {
		return cookie;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}
}
