/*
 * Sends an avatar image and the account name as one multipart POST and returns the server's reply
 * body. Each outcome also posts a message with what 11 and a short text to the handler given at
 * construction, so its thread can show the notice. upload blocks until the reply arrives, so it
 * belongs on a worker thread while the handler carries the notice back.
 */
package com.belsario.business.mh.myportal.upload;

import android.os.Handler;
import android.os.Message;

import java.io.File;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;

/**
 * 上传头像：multipart POST，字段 username 与 file；结果以 what=11 的消息交给 handler 提示
 */
public class AvatarUploader {
	private Handler handler;

	public AvatarUploader(Handler handler) {
		this.handler = handler;
	}

	/**
	 * 返回服务器的回复，失败时为 null
	 */
	public String upload(File file, String url, String account) {
		String result = null;
		PostMethod post = new PostMethod(url);
		try {
			// The account is sent as a UTF-8 text part and the file as a file part named file.
			Part[] parts = { new StringPart("username", account, "UTF-8"), new FilePart("file", file) };
			post.setRequestEntity(new MultipartRequestEntity(parts, post.getParams()));
			// A new HttpClient is created for each upload.
			int status = new HttpClient().executeMethod(post);
			// Only status 200 counts as success; any other status, such as 201 or 302, returns
			// null and posts the failure text.
			if (status == 200) {
				result = post.getResponseBodyAsString();
				notify("头像上传成功");
			} else {
				notify("头像上传失败");
			}
		} catch (Exception e) {
			notify("头像上传失败");
		} finally {
			// The connection is released on every path, whether the upload succeeded, failed or
			// threw.
			post.releaseConnection();
		}
		return result;
	}

	private void notify(String text) {
		// obtainMessage sets what to 11 and obj to the text.
		Message msg = handler.obtainMessage(11, text);
		handler.sendMessage(msg);
	}
}
