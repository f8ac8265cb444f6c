package com.belsario.business.mh.appcenter.callback;

import java.util.ArrayList;

/**
 * 全部应用：成功时得到 AppTypeGroup 列表（最后一组为全部应用），失败时得到提示文字
 */
public interface CommonFunctionListener {
	/**
	 * Called only with a non-empty list parsed from the reply.
	 */
	public void onItemsLoaded(ArrayList items);

	public void onMessage(String msg);

}
