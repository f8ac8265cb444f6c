/*
 * Static helpers built around one private preferences file, which holds the server address, a
 * user-key prefix and a few boolean flags. Other helpers read and write UTF-8 files under a
 * directory and name, open a file in another app through a FileProvider URI, and pick an
 * attachment icon from a file name. Many public methods are aliases that delegate to a single
 * implementation. Every call to prefs(context) also stores the application context in a static
 * field. The setters that take no Context rely on that field, so they only write after some
 * Context-taking method has run in this process.
 */
package com.belsario.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.belsario.DrawableIds;
import com.belsario.R;
import com.belsario.core.model.UserInfoData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 服务器与本地存储配置。
 * 服务器地址保存在偏好文件"server_config"的"server_address"中，未保存时取字符串资源server_address；
 * 请求地址 = 服务器地址 + 固定的webservice路径。本地缓存文件按(目录, 文件名)读写。
 */
public class ServerConfig {

	/**
	 * Public, so other code can open the same preferences file by name.
	 */
	public static final String PREFS = "server_config";
	public static final String KEY_SERVER_ADDRESS = "server_address";
	private static final String KEY_USER_PREFIX = "user_prefix";
	private static final String KEY_REQUIRE_LOGIN = "require_login";
	private static final String KEY_NEED_UPDATE = "need_update";
	private static final String KEY_EMAIL_REMIND = "email_remind";

	/** 最近一次传入的应用Context，供不带Context的保存方法使用 */
	private static Context appContext;

	/**
	 * The application context is saved as a side effect here, and this is the only place that
	 * field is set.
	 */
	private static SharedPreferences prefs(Context context) {
		appContext = context.getApplicationContext();
		return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	// ---------------------------------------------------------------- 服务器地址

	/**
	 * 服务器地址，如 http://host:port（调用方再拼接webservice路径）
	 */
	public static String getServerUrl(Context context) {
		// The string resource is used only when the key is absent. A stored empty string is
		// returned as it is until refreshServer removes it.
		return prefs(context).getString(KEY_SERVER_ADDRESS, context.getString(R.string.server_address));
	}

	public static String getServerAddress(Context context) {
		return getServerUrl(context);
	}

	public static String getBaseUrl(Context context) {
		return getServerUrl(context);
	}

	public static String getServiceUrl(Context context) {
		return getServerUrl(context);
	}

	public static String getServerHost(Context context) {
		return getServerUrl(context);
	}

	public static String getHost(Context context) {
		return getServerUrl(context);
	}

	/**
	 * 版本检查服务器地址，与服务器地址是同一个设置
	 */
	public static String getVersionBaseUrl(Context context) {
		return getServerUrl(context);
	}

	/**
	 * 保存服务器地址（版本检查下发的地址、测试和启动命令指定的地址）
	 */
	public static void saveServerAddress(String address, Context context) {
		prefs(context).edit().putString(KEY_SERVER_ADDRESS, address).commit();
	}

	/**
	 * 重新读取服务器地址：保存的地址为空时删除它，恢复为默认地址
	 */
	public static void refreshServer(Context context) {
		SharedPreferences sp = prefs(context);
		// The default "x" makes a missing key count as not empty. Only a stored blank value is
		// removed: "  " trims to "", the key is removed, and getServerUrl falls back to the
		// resource default.
		if ("".equals(sp.getString(KEY_SERVER_ADDRESS, "x").trim())) {
			sp.edit().remove(KEY_SERVER_ADDRESS).commit();
		}
		Logger.log("ServerConfig", "server = " + getServerUrl(context));
	}

	// ---------------------------------------------------------------- 当前用户前缀

	/**
	 * 当前用户标识前缀，调用方以 set(get(ctx) + 帐号) 的方式记录当前用户
	 */
	public static String getLoginPrefix(Context context) {
		// When no prefix has been saved the result is "", so get(ctx) + account gives just the
		// account.
		return prefs(context).getString(KEY_USER_PREFIX, "");
	}

	public static String getUserPrefix(Context context) {
		return getLoginPrefix(context);
	}

	public static String getUserKeyPrefix(Context context) {
		return getLoginPrefix(context);
	}

	public static String getHttpUrl(Context context) {
		return getLoginPrefix(context);
	}

	public static void setLoginPrefix(String value) {
		// If no Context-taking method has run yet, the value is dropped without any error.
		if (appContext != null) {
			prefs(appContext).edit().putString(KEY_USER_PREFIX, value).commit();
		}
	}

	public static void setCurrentUser(String value) {
		setLoginPrefix(value);
	}

	public static void saveUserKey(String value) {
		setLoginPrefix(value);
	}

	public static void setHttpUrl(String value) {
		setLoginPrefix(value);
	}

	/** 与setLoginPrefix相同，不改变getBaseUrl返回的服务器地址 */
	public static void saveBaseUrl(String value) {
		setLoginPrefix(value);
	}

	// ---------------------------------------------------------------- 本地目录

	/**
	 * 缓存根目录（应用缓存目录），以"/"结尾
	 */
	public static String getCacheRoot(Context context) {
		// The trailing slash lets callers append a file name directly.
		return context.getCacheDir().getAbsolutePath() + "/";
	}

	public static String getCacheRootPath(Context context) {
		return getCacheRoot(context);
	}

	public static String getDataPath(Context context) {
		return getCacheRoot(context);
	}

	/**
	 * 存储根目录（应用文件目录），以"/"结尾
	 */
	public static String getStoragePath(Context context) {
		return context.getFilesDir().getAbsolutePath() + "/";
	}

	public static String getStorageDir(Context context) {
		return getStoragePath(context);
	}

	public static String getRootPath(Context context) {
		return getStoragePath(context);
	}

	// ---------------------------------------------------------------- 文件

	public static boolean fileExists(String dir, String name) {
		return new File(dir, name).exists();
	}

	public static boolean exists(String dir, String name) {
		return fileExists(dir, name);
	}

	public static boolean existsFile(String dir, String name) {
		return fileExists(dir, name);
	}

	public static boolean hasFile(String dir, String name) {
		return fileExists(dir, name);
	}

	public static boolean isCached(String dir, String name) {
		return fileExists(dir, name);
	}

	/**
	 * 读取文件内容（UTF-8），文件不存在或读取失败时返回null
	 */
	public static String readFile(String dir, String name) {
		File file = new File(dir, name);
		// A missing file returns null without reporting an error. Only I/O failures go to
		// ErrorHandler.
		if (!file.exists()) {
			return null;
		}
		try {
			InputStream in = new FileInputStream(file);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
				// All bytes are decoded at once, so a multi-byte UTF-8 character split across two
				// 4096-byte reads is not broken.
				return new String(out.toByteArray(), "UTF-8");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			ErrorHandler.handle(e, ServerConfig.class);
			return null;
		}
	}

	public static String read(String dir, String name) {
		return readFile(dir, name);
	}

	public static String readCache(String dir, String name) {
		return readFile(dir, name);
	}

	/**
	 * 写入文件（UTF-8），目录不存在时创建
	 */
	public static void writeFile(String dir, String name, String content) {
		File file = new File(dir, name);
		// With a non-null dir the parent is dir itself, so this creates the directory chain before
		// writing.
		file.getParentFile().mkdirs();
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				// FileOutputStream truncates an existing file, and null content leaves an empty
				// file.
				out.write((content == null ? "" : content).getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			ErrorHandler.handle(e, ServerConfig.class);
		}
	}

	public static void write(String dir, String name, String content) {
		writeFile(dir, name, content);
	}

	public static void writeCache(String dir, String name, String content) {
		writeFile(dir, name, content);
	}

	public static void deleteFile(String dir, String name) {
		// The result of delete is ignored, so a missing file is not an error.
		new File(dir, name).delete();
	}

	public static void remove(String dir, String name) {
		deleteFile(dir, name);
	}

	public static void deleteCache(String dir, String name) {
		deleteFile(dir, name);
	}

	/**
	 * 用系统中能打开此类型的应用打开本地文件
	 */
	public static void openFile(Context context, String dir, String name) {
		File file = new File(dir, name);
		// The extension is read from the file URI string and may be "", in which case the MIME
		// lookup yields null.
		String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
				type == null ? "*/*" : type);
		// NEW_TASK allows starting from a non-Activity context. The read grant lets the viewer
		// open the content URI.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			// 没有能打开此类型文件的应用
			ErrorHandler.handle(e, ServerConfig.class);
			Toast.makeText(context, "无法打开此文件", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 附件类型图标：按文件名的扩展名（名称后可带"(大小)"）
	 */
	public static int getFileIconRes(Context context, String fileName) {
		String ext = "";
		// Example: "预算表.xls(1.5M)". The last dot sits before "xls", the scan stops at "(" and ext
		// becomes "xls". A null name, or a name with no dot, leaves ext "" and falls through to
		// the unknown icon.
		int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
		if (dot >= 0) {
			int end = dot + 1;
			while (end < fileName.length() && Character.isLetterOrDigit(fileName.charAt(end))) {
				end++;
			}
			// Lowercased, so "PDF" and "pdf" map to the same icon.
			ext = fileName.substring(dot + 1, end).toLowerCase();
		}
		if (ext.equals("doc") || ext.equals("docx") || ext.equals("wps")) {
			return DrawableIds.doc_lager;
		} else if (ext.equals("xls") || ext.equals("xlsx")) {
			return DrawableIds.xls_lager;
		} else if (ext.equals("ppt") || ext.equals("pptx")) {
			return DrawableIds.ppt_lager;
		} else if (ext.equals("pdf")) {
			return DrawableIds.pdf_lager;
		} else if (ext.equals("txt")) {
			return DrawableIds.txt_lager;
		} else if (ext.equals("rar") || ext.equals("zip") || ext.equals("7z")) {
			return DrawableIds.rar_lager;
		} else if (ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") || ext.equals("gif")
				|| ext.equals("bmp")) {
			return DrawableIds.jpg_lager;
		}
		return DrawableIds.unknow_lager;
	}

	// ---------------------------------------------------------------- 其他

	/**
	 * 学校使用的应用类型："mh"、"oa"或"jw"。登录时服务器下发的appname保存在会话的appType项，
	 * 即UserInfoData的pushToken；还没有登录时为加载页收到的appname，都没有时按"mh"处理
	 */
	public static String getAppType(Context context) {
		// The app type is read from the pushToken field of UserInfoData.
		String type = UserInfoData.initInstance(context).getPushToken();
		// A null or blank value falls back to "mh". Otherwise the value is returned trimmed, so "
		// oa " gives "oa".
		return (type == null || "".equals(type.trim())) ? "mh" : type.trim();
	}

	/**
	 * 应用版本名
	 */
	public static String getAppVersion(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// A missing versionName, or a failed lookup, both give "" rather than null.
			return info.versionName == null ? "" : info.versionName;
		} catch (Exception e) {
			ErrorHandler.handle(e, ServerConfig.class);
			return "";
		}
	}

	/**
	 * 设备标识。应用已不能读取IMEI，使用ANDROID_ID
	 */
	public static String getImei(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Never returns null; a missing id becomes "".
		return id == null ? "" : id;
	}

	/**
	 * 是否标记为需要检查升级
	 */
	public static boolean isNeedUpdate(Context context) {
		// False until something stores the flag.
		return prefs(context).getBoolean(KEY_NEED_UPDATE, false);
	}

	/**
	 * 记录下次启动是否需要重新登录
	 */
	public static void setRequireLogin(Context context, boolean require) {
		prefs(context).edit().putBoolean(KEY_REQUIRE_LOGIN, require).commit();
	}

	/**
	 * 是否开启新邮件提醒（默认开启）
	 */
	public static boolean isEmailRemindEnabled(Context context) {
		// Reminders count as on while the key has never been written.
		return prefs(context).getBoolean(KEY_EMAIL_REMIND, true);
	}

	/**
	 * 当前是否连接WIFI
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service or no active network both give false.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
