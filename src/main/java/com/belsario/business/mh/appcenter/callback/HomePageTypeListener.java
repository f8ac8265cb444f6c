package com.belsario.business.mh.appcenter.callback;

import java.util.List;

/**
 * 应用中心的服务类型：成功时得到 SystemInfo 列表，失败时得到提示文字
 */
public interface HomePageTypeListener {
	/**
	 * Receives HomePageTypeRequest's outcome; the type list may be empty.
	 */
	public void onTypeListLoaded(List list);

	public void onMessage5(String msg);

}
