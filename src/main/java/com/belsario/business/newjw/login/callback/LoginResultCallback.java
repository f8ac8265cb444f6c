package com.belsario.business.newjw.login.callback;

import com.belsario.business.newjw.login.account.LoginAccount;

public interface LoginResultCallback {
	
	void onResult(LoginAccount jwAccount);
	
	void onFailure(String result);
	
}
