/*
 * Downloads one file from a URL on a background thread, saves it in the activity's download
 * directory under the URL's last path segment, and opens it with an ACTION_VIEW intent.
 * onPreExecute shows a progress dialog, and doInBackground streams the body to disk, publishing a
 * percentage after each read. onProgressUpdate writes that percentage into the dialog, and
 * onPostExecute picks a MIME type from the extension and starts the viewer. A failed download
 * returns null, which makes onPostExecute do nothing.
 */
package com.belsario.business.loading.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 类功能描述： 自定义的 更新包下载任务，显示下载进度，下载完成后打开文件
 */
class UpdateDownloadTask extends AsyncTask<String, Integer, String> {
	// 界面Activity指向包含此的Activity
	final LoadingActivity activity;
	ProgressDialog progressDialog;

	UpdateDownloadTask(LoadingActivity activity) {
		this.activity = activity;
	}

	private String getMimeType(File file) {
		String type = "*";
		// The extension is the text after the last dot, lowercased; with no dot, lastIndexOf gives
		// -1, so the whole name is used.
		String fName = file.getName();
		// 取得扩展名
		String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length())
				.toLowerCase();
		if (end.equals("m4a") || end.equals("mp3") || end.equals("mid")
				|| end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
			type = "audio";
		} else if (end.equals("3gp") || end.equals("mp4")) {
			type = "video";
		} else if (end.equals("jpg") || end.equals("gif") || end.equals("png")
				|| end.equals("jpeg") || end.equals("bmp")) {
			type = "image";
		} else if (end.equals("apk")) {
			type = "application/vnd.android.package-archive";
		} else {
			type = "*";
		}
		if (end.equals("apk")) {
			// 如果是自动更新包，不做处理，正常返回
		} else {
			type += "/*";
		}
		return type;
	}

	@Override
	protected String doInBackground(String... params) {
		RandomAccessFile progressfile = null;
		InputStream inputStream = null;

		String fileName = null;

		try {
			URL url = new URL(params[0]);
			// 获取网络链接
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setConnectTimeout(5000);
			connection.setRequestProperty("Accept-Language", "zh-CN");
			connection.setRequestProperty("Charset", "UTF-8");
			connection.setRequestProperty("Connetion", "Keep-Alive");
			connection.setRequestMethod("GET");
			connection.setRequestProperty("User-Agent", "NetFox");
			inputStream = connection.getInputStream();
			int fileLength = connection.getContentLength();

			// The name is everything after the final slash, so ".../app.apk" gives "app.apk"; the
			// download directory string is joined to it with no separator added.
			int pos = url.toString().lastIndexOf("/");
			// 获得资源名称
			fileName = url.toString().substring(pos + 1);

			// 如果文件存在，先删除
			File downloadedFile = new File(activity.getDownloadDir() + fileName);
			// Deleting first matters because RandomAccessFile in "rw" mode does not truncate, so a
			// longer older file would keep its trailing bytes.
			if (downloadedFile.exists()) {
				downloadedFile.delete();
			}
			progressfile = new RandomAccessFile(activity.getDownloadDir()
					+ fileName, "rw");

			int data = -1;
			int progress = 0;

			byte[] buffer = new byte[20480];
			int tempProgress = 0;

			while ((data = inputStream.read(buffer)) != -1) {
				progressfile.write(buffer, 0, data);
				progress += data;
				// This is the percentage of the declared length: 10240 of 40960 bytes gives 25.
				tempProgress = (int) (((float) progress / (float) fileLength) * 100);
				publishProgress(tempProgress);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			// A null name tells onPostExecute to skip opening the file.
			fileName = null;
		} finally {
			try {
				if (progressfile != null) {
					progressfile.close();
				}

				if (inputStream != null) {

					inputStream.close();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return fileName;
	}

	/**
	 * 功能描述：打开下载的文件
	 */
	@Override
	protected void onPostExecute(String fileName) {
		super.onPostExecute(fileName);
		if (fileName == null) {
			return;
		}

		File file = new File(activity.getDownloadDir() + fileName);
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		String type = getMimeType(file);
		// 设置intent的data和Type属性。
		intent.setDataAndType(/* uri */Uri.fromFile(file), type);
		// 跳转
		activity.startActivity(intent);
	}

	/**
	 * 功能描述：显示下载进度框
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("正在更新，请稍候...");
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	/**
	 * 更新进度条，添加进度百分比
	 */
	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		progressDialog.setMessage("下载中" + values[0] + "%");
	}
}
