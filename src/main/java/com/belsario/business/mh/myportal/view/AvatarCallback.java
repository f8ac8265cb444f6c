/*
 * Connects the avatar lookup to the page. A received URL starts an AvatarDownloadTask for the
 * page, and an error code is only logged under the page's tag.
 */
package com.belsario.business.mh.myportal.view;

import com.belsario.business.mh.myportal.conn.callback.GetAvatarListener;
import com.belsario.core.util.Logger;

class AvatarCallback implements GetAvatarListener {
	final MyPortalPage_new page;

	AvatarCallback(MyPortalPage_new page) {
		this.page = page;
	}

	@Override
	public void onUrlReceived(String url) {
		new AvatarDownloadTask(page).execute(new String[] { url });
	}

	@Override
	public void onError(String errorCode) {
		Logger.log("MyPortalPage_new", errorCode);
	}
}
