package com.belsario.business.mh.affair;

import com.belsario.ServerTestCase;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.server.Users;

/**
 * Affairs tests: the server's data/affairs.properties, with the given user logged in (session
 * token as the app token).
 */
public abstract class AffairTestCase extends ServerTestCase {

	protected void loginAs(String account) {
		AppConfig.saveToken(app, Users.login(server.data(), account));
		UserInfoData.initInstance(app).setAccount(account);
	}

	protected String data(String key) {
		return server.data().get("affairs." + key);
	}
}
