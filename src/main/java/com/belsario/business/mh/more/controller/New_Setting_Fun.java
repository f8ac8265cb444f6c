/*
 * Provides a base activity for the settings screen: subclasses supply the UI hooks (new-version
 * icon, update prompt and message, no-update case) and this class does the work behind each
 * setting. checkVersion sends a version query with this activity as VersionListener.
 * onVersionLoaded then either stores the download address and shows the prompt, or reports no
 * update, and openUpdateUrl opens a page only after an update was found. The class also clears the
 * cache directory, logs out, and shows or hides the rows that need a login.
 */
package com.belsario.business.mh.more.controller;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.belsario.AppBaseActivity;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.business.loading.callback.VersionListener;
import com.belsario.business.loading.callback.request.VersionConn;
import com.belsario.business.loading.model.VersionInfo;
import com.belsario.business.mh.more.view.n_setting.N_UserAndSafeActivity;
import com.belsario.business.mh.more.view.n_setting.N_notification_Activity;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.ServerConfig;
import com.belsario.data.session.SessionManager;

import java.io.File;

/**
 * 设置页的功能：版本检查（与启动页相同的版本比对）、页面跳转、清除缓存、退出登录
 */
public abstract class New_Setting_Fun extends AppBaseActivity implements VersionListener {
	/** 新版本的下载地址，版本检查发现更新后才有值 */
	private String updateUrl = "";

	public New_Setting_Fun() {
		super();
		// Registers itself through addView as soon as it is constructed, before onCreate runs.
		addView(this);
	}

	public abstract void hideNewVersionIcon();

	public abstract void showNewVersionIcon();

	public abstract void showUpdateMessage(String str);

	public abstract void showUpdatePrompt(String str);

	public abstract void onNoUpdate();

	/**
	 * 向版本服务器比对当前版本
	 */
	public void checkVersion() {
		// Sends the IMEI, OS release, device model and app version; the other text arguments are
		// passed empty.
		new VersionConn(ServerConfig.getImei(this), "", Build.VERSION.RELEASE, Build.MODEL, "", "",
				ServerConfig.getAppVersion(this), this, ServerConfig.getVersionBaseUrl(this)
						+ "/zfmobile_versionMB/webservice/version/VersionVerifyXmlService");
	}

	/**
	 * 更新类型 1（可选更新）与 2（必须更新）给出提示与下载地址，其它为无更新
	 */
	@Override
	public void onVersionLoaded(VersionInfo info) {
		if (info.getUpdateType() == 1 || info.getUpdateType() == 2) {
			updateUrl = info.getUrl();
			showNewVersionIcon();
			// $$ in the prompt marks a line break: "Fixes$$Faster " shows as two lines, Fixes and
			// Faster.
			showUpdatePrompt(info.getPrompt().replace("$$", "\n").trim());
		} else {
			hideNewVersionIcon();
			// Any other update type, not only 0, counts as no update and also hides the icon.
			onNoUpdate();
		}
	}

	@Override
	public void onVersionFailed(String reason) {
		showUpdateMessage(reason);
	}

	public void openUserAndSafety() {
		startActivity(new Intent(this, N_UserAndSafeActivity.class));
	}

	public void openNotificationSettings() {
		startActivity(new Intent(this, N_notification_Activity.class));
	}

	/**
	 * 删除缓存目录下的全部文件
	 */
	public void clearCache() {
		deleteAll(new File(ServerConfig.getCacheRootPath(this)));
		Toast.makeText(this, "缓存已清除", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Deletes depth-first, so each directory is emptied before its own delete, and the root
	 * directory itself is kept. listFiles returns null for a plain file or on an I/O error, which
	 * ends that branch. Failed deletes are ignored, and clearCache shows its toast either way.
	 */
	private void deleteAll(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteAll(child);
				child.delete();
			}
		}
	}

	/**
	 * 以邮件提交意见建议
	 */
	public void openSuggest() {
		// mailto: with no address gives the mail app only a subject, offered through a chooser.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, "建言献策");
		startActivity(Intent.createChooser(intent, "建言献策"));
	}

	public void openAbout() {
		new AlertDialog.Builder(this).setTitle("关于我们")
				.setMessage(getString(StringRes.app_name) + " " + ServerConfig.getAppVersion(this))
				.setPositiveButton("确定", null).show();
	}

	/**
	 * 清除会话，回到未登录状态
	 */
	public void logout() {
		// Clears the stored session and the logged-in flag but leaves this screen open;
		// showByLoginState has to run again to hide the logged-in rows.
		SessionManager.getInstance(this).clearSession();
		UserInfoData.getInstance().setLoggedIn(false);
	}

	public void openUpdateUrl() {
		// updateUrl stays empty until onVersionLoaded sees update type 1 or 2, so before that this
		// does nothing.
		if (!"".equals(updateUrl)) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
		}
	}

	public void exitApp() {
		killProcess();
	}

	public void showNoUpdateToast() {
		Toast.makeText(this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 只有已登录时才显示"用户与安全"和"退出登录"
	 */
	public void showByLoginState() {
		// Both rows follow the same flag, read through initInstance with this activity as context.
		int visibility = UserInfoData.initInstance(this).isLoggedIn() ? View.VISIBLE : View.GONE;
		findViewById(ViewIds.n_rl_userandsafe).setVisibility(visibility);
		findViewById(ViewIds.n_rl_loginout).setVisibility(visibility);
	}
}
