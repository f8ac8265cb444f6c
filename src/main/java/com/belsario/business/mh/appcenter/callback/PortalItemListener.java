package com.belsario.business.mh.appcenter.callback;

import java.util.ArrayList;

/**
 * 我的门户的应用分组：成功时得到 AppTypeGroup 列表，失败时得到提示文字
 */
public interface PortalItemListener {
	/**
	 * Called only with a non-empty group list; onMessage4 gets the error text otherwise.
	 */
	public void onItemsLoaded3(ArrayList appTypeGroups);

	public void onMessage4(String msg);

}
