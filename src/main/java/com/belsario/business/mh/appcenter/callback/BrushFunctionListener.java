/*
 * Receives BrushFunctionRequest's outcome: one method per handled reply, with non-empty groups or
 * an error text.
 */
package com.belsario.business.mh.appcenter.callback;

import java.util.ArrayList;

/**
 * 按类型取得的应用分组：成功时得到 AppTypeGroup 列表，失败时得到提示文字
 */
public interface BrushFunctionListener {
	public void onItemsLoaded2(ArrayList appTypeGroups);

	public void onMessage3(String msg);

}
