package com.belsario.contact.business.contact.controller;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 arrives when ContactSaveTask has written the list to the database: the wait dialog of
 * a refresh is closed.
 */
class ContactListHandler extends Handler {
	final ContactListFun activity;

	ContactListHandler(ContactListFun activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other message codes only reach the default Handler.
		if (msg.what == 0) {
			activity.stopDialog();
		}
		super.handleMessage(msg);
	}
}
