/*
 * Callback through which a scenery list request reports either a parsed page or an error message.
 */
package com.belsario.business.mh.newschoolscenery.callback;

import com.belsario.business.mh.newschoolscenery.model.SceneryPage;

/** 
 * 类名称：SceneryListCallback  页面加载结果返回接口
 */
public interface SceneryListCallback 
{
	public abstract void onLoaded(SceneryPage page);
	public abstract void onError(String error);
}
