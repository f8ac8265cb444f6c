/*
 * Immutable holder for one count, set in the constructor and only read afterwards.
 */
package com.belsario.core.entity.mail;

/**
 * 新邮件检查的结果：未读新邮件数
 */
public class MailResponse {

	private int count;

	public MailResponse(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}
