/*
 * Reads the stored account and password, the app key and a sign computed from the account, then
 * builds a MailSyncTask for the server's mail web-service address with a MailSyncCallback that
 * hands results back to LoadingActivity.
 */
package com.belsario.business.loading.view;

import android.text.TextUtils;

import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.service.impl.MailSyncTask;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;

/**
 * 类功能描述： 邮箱同步任务，读取用户账号信息后启动邮箱服务
 */
class MailSyncRunnable implements Runnable {
	final LoadingActivity activity;

	MailSyncRunnable(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 从UserInfoData中取出用户名,密码,sig(标识)
		String userName = UserInfoData.initInstance(activity).getAccount();
		String password = UserInfoData.initInstance(activity).getPassword();
		String key = AppConfig.getAppKey(activity.getApplicationContext());
		String sig = UserInfoData.initInstance(activity).computeSign(userName);

		// If any of these three values is empty, the method returns before building the task; the
		// sign has already been computed by then.
		if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)
				|| TextUtils.isEmpty(key)) {
			return;
		}
		String url = ServerConfig.getBaseUrl(activity)
				+ "/zftal-mobile/webservice/oa/EmailInformationXMLService"; // 接口地址

		MailSyncTask getNewMailTask = new MailSyncTask(activity,
				new MailSyncCallback(this), userName, sig, url, key);
	}
}
