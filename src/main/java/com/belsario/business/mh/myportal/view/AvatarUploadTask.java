/*
 * Uploads a local avatar file in the background. doInBackground expects three strings, in the
 * order file path, server URL and user id, and hands them to an AvatarUploader. The uploader is
 * built with the page's handler, and the uploader's result string is returned from the task.
 */
package com.belsario.business.mh.myportal.view;

import android.os.AsyncTask;

import com.belsario.business.mh.myportal.upload.AvatarUploader;

import java.io.File;

public	class AvatarUploadTask extends AsyncTask {
	public String filePath;
	public String serverUrl;
	public String userId;
	final MyPortalPage_new page;

	public AvatarUploadTask(MyPortalPage_new page) {
		this.page = page;
	}

	protected String uploadAvatar(String... params) {
		// The three parameters are read by position. Passing fewer than three throws
		// ArrayIndexOutOfBoundsException on the background thread.
		filePath = params[0];
		serverUrl = params[1];
		userId = params[2];

		File file = new File(filePath);
		AvatarUploader uploader = new AvatarUploader(page.handler);

		String uploadResult = null;
		if (file != null) {
			uploadResult = uploader.upload(file, serverUrl,
					userId);
		}

		return uploadResult;

	}

	@Override
	protected Object doInBackground(Object... params) {

		return uploadAvatar((String[]) params);
	}
}
