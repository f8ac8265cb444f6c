/*
 * Callbacks for the app-type request: a parsed AppInfo or a failure message.
 */
package com.belsario.business.loading.callback;

import com.belsario.business.loading.model.AppInfo;

public interface AppTypeListener {

	public abstract void onAppTypeLoaded(AppInfo request);
	public abstract void onAppTypeFailed(String loginInfo);
}
