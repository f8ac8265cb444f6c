/*
 * Volley error callback for one scenery image request: writes the error to the log under the list
 * page's tag and changes no views.
 */
package com.belsario.business.mh.schoolscenery.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belsario.core.util.Logger;

/**
 * 一张风景图片下载失败：只记日志，其余图片照常显示
 */
class SceneryErrorListener implements Response.ErrorListener {
	final HomePageSchoolSceneryListPage page;

	SceneryErrorListener(HomePageSchoolSceneryListPage page) {
		this.page = page;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.log("HomePageSchoolSceneryListPage", "image failed: " + error);
	}
}
