/*
 * Callback for one page of persons. Server rejections and transport or parse failures arrive on
 * separate error methods.
 */
package com.belsario.archives.business.archives.service;

import java.util.ArrayList;

/**
 * 人员分页的回调：一页 Person、当前页和总页数；onError 为服务器拒绝，onError3 为请求失败
 */
public interface PersonListListener {
	public void onPageLoaded(ArrayList personDatas, int index, int total);
	public void onError(String errorMsg);
	public void onError3(String errorMsg);
}
