/*
 * Base activity with helpers shared by web module pages: a confirm dialog, loading an address into
 * a WebViewEx, opening an address in another app, the dialer, and DownloadManager downloads.
 */
package com.belsario.webmodule.controller;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.belsario.AppBaseActivity;
import com.belsario.core.view.WebViewEx;

/**
 * 网页模块的公共功能：提示框、在网页中打开地址、交给其它应用打开、拨号、下载附件
 */
public abstract class WebModuleOaFun extends AppBaseActivity {

	public WebModuleOaFun() {
		super();
		addView(this);
	}

	/**
	 * 显示提示，点"确定"后执行 onOk
	 */
	public void showDialog(String message, final Runnable onOk) {
		// The dialog cannot be dismissed by back or an outside tap, so onOk runs only through the
		// button and must not be null.
		new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						onOk.run();
					}
				}).show();
	}

	/**
	 * 在网页视图中打开地址，缺少协议时补上 http://
	 */
	public void openUrlWithWebview(WebViewEx view, String url) {
		// A null view or a null or blank address shows a toast and loads nothing.
		if (view == null || url == null || "".equals(url.trim())) {
			Toast.makeText(this, "网页地址为空", Toast.LENGTH_SHORT).show();
			return;
		}
		url = url.trim();
		if (!url.contains("://")) {
			url = "http://" + url;
		}
		view.loadUrl(url);
	}

	/**
	 * 让用户选择用哪个应用打开地址（如视频流）
	 */
	public void openUrlWithUsersSelection(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// The chooser asks every time, even when a default app exists.
		startActivity(Intent.createChooser(intent, "选择打开方式"));
	}

	public void CallTelphone(String phoneNumber) {
		// ACTION_DIAL only fills in the dialer, and the user must place the call.
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
	}

	/**
	 * 用系统下载管理器把附件下载到 Download 目录
	 */
	public void startAttachFileDownloadPage(String url, String fileName) {
		// Only an empty name is replaced, using the last path segment of the url; a null name is
		// kept.
		if ("".equals(fileName)) {
			fileName = Uri.parse(url).getLastPathSegment();
		}
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setDestinationInExternalPublicDir("Download", fileName);
		// The notification shows during the download and stays after it completes.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
		Toast.makeText(this, "开始下载 " + fileName, Toast.LENGTH_SHORT).show();
	}
}
