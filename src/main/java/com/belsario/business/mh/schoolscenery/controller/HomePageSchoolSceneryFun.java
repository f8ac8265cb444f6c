/*
 * Base activity for the scenery list. requestScenery records the column id and builds a
 * SchoolListConn for page getPage() (1) with 10 items, and the connection reports back to this
 * object through onLoaded or onFailed. A result for the current column replaces the single cached
 * result, shows the list and passes each item's picture path to the subclass's addItem. Empty
 * first pages and failures switch to the no-data or error view. The loading flag gates retries:
 * failures and empty results set it, and loadMore sends only while it is set.
 */
package com.belsario.business.mh.schoolscenery.controller;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.schoolscenery.model.NewsItem;
import com.belsario.business.mh.schoolscenery.model.SceneryListResult;
import com.belsario.business.mh.schoolscenery.conn.SceneryCallback;
import com.belsario.business.mh.schoolscenery.conn.impl.SchoolListConn;
import com.belsario.core.util.ImageDownloader;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 名称：HomePageSchoolSceneryFun.java 
 * 描述: 校园风景主控制器
 */
public abstract class HomePageSchoolSceneryFun extends AppBaseActivity
		implements SceneryCallback {
	/**
	 * 保存校园风景数据的对象
	 * */
	private Map sceneryCache = new HashMap();
	/**
	 * 当前数据
	 * */
	private SceneryListResult currentResult = null;
	/**
	 * 当前列表页面内加载
	 * */
	private boolean loading;
	/**
	 * 当前列表内loading
	 */
	public ImageDownloader loader = null;

	/**
	 * 当前应该加载的条数
	 * */
	private int itemCount = 0;

	/**
	 * 风景图片栏目的ID号
	 * */
	private String sceneryId = "";

	/**
	 *获取的初始页码
	 */
	private int page = 1;

	/**
	 * 备用字段
	 * */
	private int index = 0;

	private boolean hasData = true;

	public HomePageSchoolSceneryFun() {
		addView(this);
	}

	/**
	 * 显示当前数据
	 * */
	public abstract void showList();

	/**
	 * 显示错误
	 */
	public abstract void showError();

	/**
	 * 设置备用字段值
	 * */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * 显示无数据错误
	 */
	public abstract void showNoData();


	/**
	 * 加载更多
	 * */
	public void loadMore(String columnId) {
		// The flag is cleared before sending, so repeated calls start no second request until a
		// result sets it again.
		if (loading) {
			loading = false;
			requestScenery(columnId);
		}
	}

	@Override
	public void onLoaded(SceneryListResult data) {
		try {
		if (data == null) {
			loading = true;
			showError();
		} else {
			// A first page with page size 0 or 0 total pages counts as empty. The column's cache
			// entry is dropped and loading is reopened so a tap can retry.
			if(data.getCurrentPage()==1 && (data.getPageSize()==0 || data.getTotalPages()==0)){
				loading=true;
				sceneryCache.remove(getSceneryId());
				showNoData();
				return;
			}
			Logger.log("",
					"11111111111  data.size = " + data.getNews().size());
			hasData = true;
			// A result for a column other than the last one requested is ignored, but loading is
			// still cleared below.
			if (getSceneryId().equals(data.getCatalog())) {
				showList();
				currentResult = data;
				// A fresh map is made on each load, so the cache only ever holds the latest
				// column's result.
				sceneryCache = new HashMap();
				sceneryCache.put(getSceneryId(), currentResult);
				for (int i = 0; i < data.getNews().size(); i++) {
					// Picture paths go to the subclass one by one in list order, each through the
					// synchronized wrapper.
					addItemSync(((NewsItem) data.getNews().get(i))
							.getPicPath());
				}
			}
			loading = false;
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public abstract void addItem(String pos);

	/**
	 * 请求更多图片
	 * 
	 * @param columnId
	 */
	public void requestScenery(String columnId) {
		setSceneryId(columnId);
		Logger.log("getSceneryUrl","page = " + getPage());
		// The endpoint is the configured server URL plus a fixed service path, with caching
		// requested. Building the object is enough, because its constructor sends the request.
		SchoolListConn cl = new SchoolListConn(this, getSceneryId(),
				getPage(), 10, this, ServerConfig.getServerUrl(this)
						+ "/zftal-mobile/webservice/newmobile/MobileLoginXMLService",true);
	}

	/**
	 * 获得当前页码
	 * */
	public int getPage() {
		return this.page;
	}

	@Override
	public void onFailed(String error) {
		// The message is shown through contextUtil before the error view, and loading is reopened
		// for a retry.
		loading = true;
		contextUtil.showMessage(this, error);
		showError();
	}

	/**
	 * 获取校园风景ID
	 * */
	public String getSceneryId() {
		return sceneryId;
	}

	/**
	 * 设置校园风景ID
	 * */
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	public  synchronized void addItemSync(String item) {
		addItem(item);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		sceneryCache.clear();
	}

}
