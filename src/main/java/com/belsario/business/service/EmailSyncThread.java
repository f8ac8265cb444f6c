/*
 * Background loop that periodically starts a new-mail check for the logged-in user while
 * NewEmailService runs. On each pass it reads the settings, and when reminders are enabled and the
 * app is in the foreground or on Wi-Fi, it sets the service's emailSyncRunning flag and starts a
 * MailSyncTask that reports back to the service. The flag keeps a second check from starting until
 * a reply clears it.
 */
package com.belsario.business.service;

import android.content.Context;

import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.service.impl.MailSyncTask;
import com.belsario.data.session.SessionManager;
import com.belsario.util.DateUtil;

/**
 * 邮件同步线程类
 */
class EmailSyncThread extends Thread {
	private final long shortInterval = 30 * 1000;
	private final long longInterval = 6 * 60 * 1000;
	private boolean stopped = false;
	private long loopCount = 0;
	final NewEmailService service;
	
	/**
	 * 构造邮件同步线程。
	 * 
	 * @param service
	 */
	public EmailSyncThread(NewEmailService service) {
		this.service = service;
		stopped = false;
	}

	/**
	 * Only sets a flag; the loop sees it at the top of the next pass, after the current sleep
	 * ends.
	 */
	public void stopSync() {
		stopped = true;
	}

	@Override
	public void run() {
		while (true) {
			loopCount++;
			if (stopped)
				break;
			boolean enable = false;
			Context context = service.getApplicationContext();
			boolean foreground = DateUtil.isAppForeground(context, context.getPackageName());
			boolean wifi = ServerConfig.isWifiConnected(context);
			// This reduces to reminders on and (foreground or Wi-Fi); in the background without
			// Wi-Fi no check runs.
			if (ServerConfig.isEmailRemindEnabled(context)
					&& (!foreground && wifi || foreground)) {
				enable = true;
			}
			
			if (enable && !service.emailSyncRunning) {
				UserInfoData uid = SessionManager.loadUserInfo(context);
				if (uid.isLoggedIn()) {
					String sign = uid.computeSign(uid.getAccount());
					String url = ServerConfig.getServerUrl(context)
					+ "/zftal-mobile/webservice/oa/EmailInformationXMLService";
					service.emailSyncRunning = true;
					// 新邮件检查，回复到达时服务清除emailSyncRunning
					new MailSyncTask(context, service, uid.getAccount(), sign, url, AppConfig.getAppKey(context));
				}
			}
			// loopCount is incremented before this test, so only the first pass sleeps 30 s
			// (loopCount 1); from loopCount 2 on, each pass sleeps 6 minutes.
			try {
				// 前两轮间隔较短,之后改用较长的间隔
				if (loopCount < 2)
					sleep(shortInterval);
				else
					sleep(longInterval);
			} catch (InterruptedException e) {
			}
		}
	}
}
