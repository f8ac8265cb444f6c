/*
 * Shows the text of a message whose what code is 11 as a short toast on the page; any other code
 * is ignored.
 */
package com.belsario.business.mh.myportal.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UploadMessageHandler extends Handler{
	final MyPortalPage_new activity;
	UploadMessageHandler(MyPortalPage_new activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 11:
				Toast.makeText(activity, msg.obj + "", Toast.LENGTH_SHORT).show();
				break;
		}
	}
}
