package com.belsario.business.mh.appcenter.callback;

import java.util.ArrayList;

/**
 * 已订阅的应用：成功时得到 AppTypeGroup 列表（最后一组为用户的订阅），失败时得到提示文字
 */
public interface CommonOtherFunctionListener {
	/**
	 * Called only with a non-empty parsed group list; otherwise onOtherMessage gets the error
	 * text.
	 */
	public void onOtherItemsLoaded(ArrayList items);

	public void onOtherMessage(String msg);

}
