package com.belsario.server;

import java.util.UUID;

/**
 * The people in data/users.properties (user.N.field) and their login sessions: a login hands out
 * an app token (session.TOKEN=account) that later calls send as "apptoken".
 */
public final class Users {

	private Users() {
	}

	/** The N of the user with this account, or -1. */
	public static int find(CampusData data, String account) {
		for (int id : data.ids("user")) {
			if (data.get("user." + id + ".account").equals(account.trim())) {
				return id;
			}
		}
		return -1;
	}

	/** The N of the user whose bound phone is this number, or -1. */
	public static int findByPhone(CampusData data, String phone) {
		for (int id : data.ids("user")) {
			if (!phone.isEmpty() && data.get("user." + id + ".phone").equals(phone.trim())) {
				return id;
			}
		}
		return -1;
	}

	/** A field of the user with this account, or "". */
	public static String field(CampusData data, String account, String field) {
		int id = find(data, account);
		return id < 0 ? "" : data.get("user." + id + "." + field);
	}

	/** True when the account exists and the password is its own. */
	public static boolean check(CampusData data, String account, String password) {
		int id = find(data, account);
		return id >= 0 && data.get("user." + id + ".password").equals(password);
	}

	/** Starts a session for the account and returns its app token. */
	public static String login(CampusData data, String account) {
		String token = UUID.randomUUID().toString().replace("-", "");
		data.put("session." + token, account.trim());
		return token;
	}

	/** The account that this app token belongs to, or "". */
	public static String byToken(CampusData data, String token) {
		return data.get("session." + token);
	}

	/**
	 * The caller: the app token's account; with an empty token (the teaching-system and OA logins
	 * hold none) the user that the call names, when there is one.
	 */
	public static String caller(CampusData data, String token, String named) {
		return token.isEmpty() && find(data, named) >= 0 ? named : byToken(data, token);
	}
}
