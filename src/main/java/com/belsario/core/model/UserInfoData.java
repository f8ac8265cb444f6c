/*
 * Process-wide singleton holding the signed-in user's profile fields, a free-form extras map and
 * the application context. getInstance only creates the object. initInstance also triggers a
 * one-time restore through SessionManager once it is given a non-null context. signWithSecret is
 * the one hashing routine: computeSign and AppState's session token both go through it.
 * buildXmlPayload turns the extras map into the XML string, and several getters are aliases that
 * return the same field under another name.
 */
package com.belsario.core.model;

import android.content.Context;

import com.belsario.data.session.SessionManager;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 当前用户信息（单例）。initInstance(Context)第一次调用时从保存的会话中恢复登录信息。
 */
public class UserInfoData {

	/** 签名密钥：signWithSecret/computeSign = MD5(输入 + SIGN_SECRET)的小写十六进制 */
	private static final String SIGN_SECRET = "belsario-mobile";

	private static UserInfoData instance;

	/**
	 * Every string field starts empty rather than null, so a getter returns null only after its
	 * setter was given null.
	 */
	private String account = "";
	private String loginName = "";
	private String displayName = "";
	private String password = "";
	private String orgId = "";
	private String email = "";
	private String phone = "";
	private String avatarUrl = "";
	private String address = "";
	private String classId = "";
	private String token = "";
	private String nickname = "";
	private String role = "";
	private String pushToken = "";
	private String sign = "";
	/**
	 * Independent of AppState's own loggedIn flag; code must update each flag it relies on.
	 */
	private boolean loggedIn = false;
	private Map<String, String> extras = new HashMap<String, String>();
	private Context appContext;
	private boolean restored = false;

	private UserInfoData() {
	}

	public static synchronized UserInfoData getInstance() {
		if (instance == null) {
			instance = new UserInfoData();
		}
		return instance;
	}

	/**
	 * 返回单例；第一次有Context时从保存的会话恢复用户信息
	 */
	public static UserInfoData initInstance(Context context) {
		UserInfoData data = getInstance();
		if (!data.restored && context != null) {
			// The flag is set before loading, so the restore runs at most once even if
			// loadUserInfo throws. A null context leaves it unset, so a later call can still
			// restore.
			data.restored = true;
			// An application context given earlier through setAppContext is kept, not replaced.
			if (data.appContext == null) {
				data.appContext = context.getApplicationContext();
			}
			SessionManager.loadUserInfo(context);
		}
		return data;
	}

	/**
	 * 带密钥的签名，作为strKey发送
	 */
	public String signWithSecret(String source) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// A null source hashes like an empty one. MD5 gives 16 bytes, so the result is 32 hex
			// characters.
			byte[] digest = md.digest(((source == null ? "" : source) + SIGN_SECRET).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff turns a negative byte into 0..255, and %02x pads to two
				// digits, so byte 10 becomes "0a" and byte -1 becomes "ff".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Callers get an empty string rather than an exception if hashing fails.
			return "";
		}
	}

	/**
	 * 请求签名，作为sign发送；与signWithSecret相同
	 */
	public String computeSign(String source) {
		return signWithSecret(source);
	}

	/**
	 * 附加信息（extras）组成的XML，作为bak发送：&lt;bak&gt;&lt;键&gt;值&lt;/键&gt;...&lt;/bak&gt;
	 */
	public String buildXmlPayload() {
		StringBuilder sb = new StringBuilder("<bak>");
		// HashMap iteration order is unspecified, so the element order in the XML may change after
		// entries are added or removed.
		for (Iterator<Map.Entry<String, String>> it = extras.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, String> e = it.next();
			String value = e.getValue() == null ? "" : e.getValue();
			// Values are escaped with & first, so the & inside a later &lt; or &gt; is not escaped
			// again; keys are written as they are. For extras {k=a<b} the result is
			// <bak><k>a&lt;b</k></bak>, and an empty map gives <bak></bak>.
			sb.append('<').append(e.getKey()).append('>')
					.append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
					.append("</").append(e.getKey()).append('>');
		}
		sb.append("</bak>");
		return sb.toString();
	}

	public String getSettingValue(String key) {
		String value = extras.get(key);
		// Both an absent key and a null value yield an empty string.
		return value == null ? "" : value;
	}

	public Map<String, String> getExtras() {
		// Returns the live map, so changes made by callers show up in buildXmlPayload and
		// getSettingValue.
		return extras;
	}

	/**
	 * Checks the code passed in, not the stored role; a null argument gives false.
	 */
	public boolean isStudent(String roleId) {
		return "XS".equals(roleId);
	}

	public boolean isTeacher(String roleId) {
		return "JS".equals(roleId);
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public Context getAppContext() {
		return appContext;
	}

	public void setAppContext(Context appContext) {
		this.appContext = appContext;
	}

	/** 用户标识（sid），即帐号 */
	public String getUserKey() {
		return account;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/** 姓名，即显示名 */
	public String getName() {
		return displayName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/** 手机，即phone */
	public String getMobile() {
		return phone;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	/** 角色信息，即role */
	public String getRoleInfo() {
		return role;
	}

	public String getPushToken() {
		return pushToken;
	}

	public void setPushToken(String pushToken) {
		this.pushToken = pushToken;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
