/*
 * Passes each mail response from the mail service to the loading activity held by its
 * MailSyncRunnable; new-mail token notifications are ignored.
 */
package com.belsario.business.loading.view;

import com.belsario.core.entity.mail.MailResponse;
import com.belsario.core.net.service.MailListener;

/**
 * 类功能描述：邮箱服务启动回调函数，将返回结果交给LoadingActivity处理
 */
class MailSyncCallback implements MailListener {
	final MailSyncRunnable syncTask;

	MailSyncCallback(MailSyncRunnable mailSyncTask) {
		this.syncTask = mailSyncTask;
	}

	@Override
	public void getNewMail(String token) {

	}

	@Override
	public void getNewMailResponse(MailResponse mailResponse) {
		syncTask.activity.onMailResponse(mailResponse);

	}
}
