/*
 * Stores a context and a callback and, when constructed, logs the version that
 * ServerConfig.getAppVersion returns; nothing else runs.
 */
package com.belsario.core.util;

import android.content.Context;

import com.belsario.core.service.callback.UpdateCallback;

/**
 * 登录后的升级检查
 */
public class UpdateChecker {

	private Context context;
	private UpdateCallback callback;

	public UpdateChecker(Context context, UpdateCallback callback) {
		this.context = context;
		this.callback = callback;
		Logger.log("UpdateChecker", "version " + ServerConfig.getAppVersion(context));
	}
}
