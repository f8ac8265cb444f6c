/*
 * Listener for new-mail checks; MailSyncTask reports each parsed count through getNewMailResponse.
 */
package com.belsario.core.net.service;

import com.belsario.core.entity.mail.MailResponse;

/**
 * 新邮件检查的回调
 */
public interface MailListener {

	void getNewMail(String token);

	void getNewMailResponse(MailResponse mailResponse);
}
