package com.belsario.business.mh.schoolscenery.conn;

import com.belsario.business.mh.schoolscenery.model.SceneryListResult;

/**
 * 回调函数
 */
public interface SceneryCallback {

	/**
	 * 解析数据的回调
	 * 
	 * @param data
	 */
	public abstract void onLoaded(SceneryListResult data);

	/**
	 * 错误回调
	 * 
	 * @param error
	 */
	public abstract void onFailed(String error);

}
