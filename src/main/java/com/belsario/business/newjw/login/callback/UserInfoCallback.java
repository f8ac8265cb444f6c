package com.belsario.business.newjw.login.callback;

import com.belsario.core.model.UserInfoData;

public interface UserInfoCallback {
	
	void onUserInfo(UserInfoData userInfo);
	
	void onError(String result);
}
