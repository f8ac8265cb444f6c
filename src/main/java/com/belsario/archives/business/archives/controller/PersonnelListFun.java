package com.belsario.archives.business.archives.controller;

import android.util.DisplayMetrics;

import com.belsario.AppBaseActivity;
import com.belsario.archives.business.archives.model.ArchivesDp;
import com.belsario.archives.business.archives.service.ArchivesDpListener;
import com.belsario.archives.business.archives.service.PersonListListener;
import com.belsario.archives.business.archives.service.request.ArchivesDpRequest;
import com.belsario.archives.business.archives.service.request.PersonListRequest;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;

/**
 * 加载数字档案
 */
public abstract class PersonnelListFun extends AppBaseActivity implements
		ArchivesDpListener,PersonListListener {
	/**
	 * pageIndex and pageTotal are set from onPageLoaded and reset by onError; the first page is
	 * always asked through searchFirstPage.
	 */
	private int pageIndex = 0;
	private int pageTotal = -1;
	/**
	 * Cleared by onError so that loadPage stops asking for more pages until a new search focus
	 * sets it again.
	 */
	public boolean hasMore = true;

	public PersonnelListFun() {
		super.addView(this);
	}

	/**
	 * @param archiveDp 点击部门ID
	 * @param index 点击的页
	 * @param keyword 搜索
	 */
	public void loadPage(String archiveDp, int index, String keyword) {
		// Loads only while the last page index is below the total and hasMore holds; otherwise it
		// reports that everything is loaded. The page size is always 10.
		if (pageIndex < pageTotal && hasMore) {
			// 开始加载
			new PersonListRequest(this, UserInfoData.initInstance(this).getAccount(),
					archiveDp, keyword, index, 10, this, ServerConfig.getServerUrl(this)
					+ "/zftal-mobile/webservice/newmobile/MobileLoginXMLService",
					AppConfig.getConfig(getApplicationContext()));
		} else {
			// 停止加载，已经加载完毕
			showAllLoaded();
		}
	}

	// 加载第一页
	public void searchFirstPage(String archiveDp, String keyword) {
		// Always asks for page 1 and skips the paging check, so a new search or department works
		// even after paging has stopped.
		new PersonListRequest(this, UserInfoData.initInstance(this).getAccount(),
				archiveDp, keyword, 1, 10, this, ServerConfig.getServerUrl(this)
				+ "/zftal-mobile/webservice/newmobile/MobileLoginXMLService",
				AppConfig.getConfig(getApplicationContext()));
	}
	public abstract void showAllLoaded();
	public abstract void showError(String errorMsg);
	
	/**
	 * 进入部门首页
	 * @param detpData 获取部门信息
	 */
	@Override
	public void onLoaded(ArrayList detpData) {
		// 获取部门信息
		showDepartments(detpData);
	}

	/**
	 * This one error callback clears the list and resets all paging state.
	 */
	@Override
	public void onError(String errorMsg) {
		showEmpty(errorMsg);

		pageIndex = 0;
		pageTotal = -1;
		hasMore = false;
	}

	/**
	 * 分页数据加载回调
	 * 
	 * @param personDatas
	 *            数据
	 * @param index
	 *            当前页
	 * @param total
	 *            总页数
	 */
	@Override
	public void onPageLoaded(ArrayList personDatas, int index,
			int total) {
		// Stores the server's page position before the items are shown, so the next loadPage
		// checks against these values.
		this.pageIndex = index;
		this.pageTotal = total;
		this.showDataItems(personDatas);
	}

	@Override
	public void onError3(String errorMsg) {
		// onError3 only logs, and paging state stays as it was.
		showError(errorMsg);
	}
	public abstract void showEmpty(String errorMsg);
	public abstract void showDataItems(ArrayList personData);
	public abstract void showDepartments(ArrayList<ArchivesDp> archivesDepartment);

	public int getScreenWidth3() {
		DisplayMetrics metric = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.widthPixels;
	}
	// 获取item的宽度
	public int getItemWidth() {
		int itemWidth;
		DisplayMetrics metric = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metric);
		// 屏幕占比
		itemWidth = (int) (metric.widthPixels * 0.27);
		return itemWidth;
	}
	/**
	 * 获取部门信息*
	 */
	protected void loadDepartments() {
		new ArchivesDpRequest(this, UserInfoData.initInstance(this).getAccount(), this,
				ServerConfig.getServerUrl(this)
				+ "/zftal-mobile/webservice/newmobile/MobileLoginXMLService",
				AppConfig.getConfig(getApplicationContext()));
	}

}
