/*
 * Shows a short toast near the bottom of the screen that reports whether saving a phone number to
 * the device contacts worked. An arg1 of 0 picks the failure text, and any other value picks the
 * success text. It holds the detail activity only for its context and strings.
 */
package com.belsario.contact.business.contact.controller;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.belsario.contact.R;

class ContactDetailHandler extends Handler {
	final ContactDetailFun activity;
	
	ContactDetailHandler(ContactDetailFun activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.arg1 == 0) {
			Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_save_phone_number_to_contact_fail), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM, 0, 100);
			toast.show();
		} else {
			Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_save_phone_number_to_contact_success), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM, 0, 100);
			toast.show();
		}
		super.handleMessage(msg);
	}
}
