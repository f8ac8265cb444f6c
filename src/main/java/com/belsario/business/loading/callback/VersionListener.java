/*
 * Callbacks for the version check: a VersionInfo on success or a failure message.
 */
package com.belsario.business.loading.callback;

import com.belsario.business.loading.model.VersionInfo;

public interface VersionListener {

	public abstract void onVersionLoaded(VersionInfo request);
	public abstract void onVersionFailed(String versionInfo);
}
