/*
 * Serializable holder of a username and a password. The password can be set but has no getter
 * here, and it is included when the object is serialized.
 */
package com.belsario.core.model;

import java.io.Serializable;

/**
 * 带用户名（条目标识）的数据基类
 */
public class Credentials implements Serializable {

	private String username;
	private String password;

	public Credentials() {
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
