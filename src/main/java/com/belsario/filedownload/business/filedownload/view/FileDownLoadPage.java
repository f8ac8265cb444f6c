/*
 * Downloads one attachment as soon as the page opens. onCreate reads the id and name extras and
 * builds the save path, then download() builds a query URL of values encrypted with the app token.
 * A worker thread streams the response into a ".part" file and renames it to the final name when
 * the download completes. Progress, success and failure reach the views through a main-thread
 * Handler. The open button appears only after a successful rename, and it opens the saved file.
 */
package com.belsario.filedownload.business.filedownload.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.LayoutIds;
import com.belsario.R;
import com.belsario.ViewIds;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.ServerConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 附件下载页面
 * <p>extras: id 附件id，name 附件名，downloadmode 1 为正文（总是重新下载），0 为其他附件。
 * 文件从服务器的附件下载地址取得，保存为 存储目录/Attachment/id_-name，下载完成后可打开。</p>
 */
public class FileDownLoadPage extends AppBaseActivity implements View.OnClickListener {

	/** 附件下载地址（服务器地址之后的路径） */
	public static final String DOWNLOAD_PATH = "/zftal-mobile/webservice/oa/AttachmentDownload";

	private String fileId;
	private String fileName;
	private String saveDir;
	private String saveName;

	private TextView sizeText = null;
	private ProgressBar progressBar = null;
	private Button openButton = null;

	/**
	 * Bound to the main looper, so runnables posted from the download thread update views on the
	 * UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.page_file_download);
		addView(this);

		fileId = getIntent().getStringExtra("id");
		fileName = getIntent().getStringExtra("name");
		saveDir = ServerConfig.getRootPath(this) + "Attachment/";
		// For id "42" and name "a.pdf", the file is saved as "42_-a.pdf".
		saveName = fileId + "_-" + fileName;

		findViewById(ViewIds.bt_file_download_back).setOnClickListener(this);
		((TextView) findViewById(ViewIds.tv_file_download_filename)).setText(fileName);
		((ImageView) findViewById(ViewIds.iv_file_download_ico)).setBackgroundResource(ServerConfig.getFileIconRes(this, fileName));
		sizeText = (TextView) findViewById(ViewIds.tv_file_download_size_text);
		progressBar = (ProgressBar) findViewById(ViewIds.pb_tv_file_download_progress);
		openButton = (Button) findViewById(ViewIds.imgbtn_file_download_ico);
		openButton.setOnClickListener(this);

		download();
	}

	/**
	 * 在后台线程下载附件，进度和结果回到主线程
	 */
	private void download() {
		final String url;
		try {
			// The same token encrypts each value and is also sent as apptoken.
			String key = AppConfig.getToken(getApplicationContext());
			// Each encrypted value is URL-encoded so any reserved characters stay intact in the
			// query string.
			url = ServerConfig.getServerUrl(this) + DOWNLOAD_PATH
					+ "?yhm=" + URLEncoder.encode(CryptUtil.encrypt(UserInfoData.getInstance().getAccount(), key), "UTF-8")
					+ "&id=" + URLEncoder.encode(CryptUtil.encrypt(fileId, key), "UTF-8")
					+ "&sign=" + URLEncoder.encode(CryptUtil.encrypt(UserInfoData.getInstance().getSign(), key), "UTF-8")
					+ "&apptoken=" + URLEncoder.encode(key, "UTF-8");
		} catch (Exception e) {
			ErrorHandler.handle(e, this);
			showFailed();
			// If building the URL fails, the failure text is shown and no download thread is
			// started.
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				File dir = new File(saveDir);
				// Bytes go to a separate ".part" file, so an interrupted download never sits under
				// the final name.
				File part = new File(dir, saveName + ".part");
				try {
					// The result of mkdirs is not checked; if the directory is missing,
					// FileOutputStream throws and the catch block reports the failure.
					dir.mkdirs();
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(20000);
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						conn.disconnect();
						throw new Exception("HTTP " + conn.getResponseCode());
					}
					// getContentLength returns -1 when the length is unknown; showProgress then
					// leaves the bar alone and shows only the byte count.
					final int total = conn.getContentLength();
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(part);
					byte[] buf = new byte[8192];
					int done = 0;
					int n;
					while ((n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
						done += n;
						// Posts one UI update for each chunk read, and a chunk holds at most 8192
						// bytes.
						showProgress(done, total);
					}
					out.close();
					in.close();
					conn.disconnect();
					File target = new File(dir, saveName);
					// File.renameTo onto an existing file behaves differently from platform to
					// platform, so the earlier copy is deleted first and each download replaces
					// it.
					target.delete();
					if (!part.renameTo(target)) {
						throw new Exception("rename failed");
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							openButton.setVisibility(View.VISIBLE);
						}
					});
				} catch (Exception e) {
					// Any failure removes the partial file; a target already deleted before a
					// failed rename stays gone.
					part.delete();
					ErrorHandler.handle(e, FileDownLoadPage.this);
					handler.post(new Runnable() {
						@Override
						public void run() {
							showFailed();
						}
					});
				}
			}
		}).start();
	}

	private void showProgress(final int done, final int total) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (total > 0) {
					// done * 100L is computed in long; 30,000,000 bytes times 100 is
					// 3,000,000,000, which would overflow int.
					progressBar.setProgress((int) (done * 100L / total));
				}
				// Shows, for example, "12.5K/1.2M" when the total is known and only "12.5K" when
				// it is not.
				sizeText.setText(formatSize(done) + (total > 0 ? "/" + formatSize(total) : ""));
			}
		});
	}

	private void showFailed() {
		sizeText.setText(getString(R.string.str_tv_file_download_fail));
	}

	/**
	 * 字节数显示为K或M，如 "12.5K"、"1.2M"
	 */
	private static String formatSize(int bytes) {
		// 1,258,291 bytes gives "1.2M", 12,800 gives "12.5K" and 512 gives "0.5K"; String.format
		// uses the default locale, so the decimal separator can differ.
		if (bytes >= 1024 * 1024) {
			return String.format("%.1fM", bytes / (1024f * 1024f));
		}
		return String.format("%.1fK", bytes / 1024f);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.bt_file_download_back) {
			backView();
		} else if (v.getId() == ViewIds.imgbtn_file_download_ico) {
			// Opens the file under the same saveDir and saveName the download wrote to.
			ServerConfig.openFile(this, saveDir, saveName);
		}
	}
}
