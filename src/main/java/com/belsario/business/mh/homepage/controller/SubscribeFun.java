/*
 * Base activity for choosing subscribed apps. loadSubscribeData sends two requests, each passing
 * this activity as its listener, and the two results arrive independently. onItemsLoaded and
 * onMessage fill or clear appList, while onOtherItemsLoaded and onOtherMessage fill or clear
 * subscribeList. This means either list can be shown or marked failed without the other.
 * saveSubscribe submits the chosen app ids through SubmitCommonRequest.
 */
package com.belsario.business.mh.homepage.controller;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.appcenter.callback.CommonFunctionListener;
import com.belsario.business.mh.appcenter.callback.CommonOtherFunctionListener;
import com.belsario.business.mh.appcenter.callback.SubmitCommonListener;
import com.belsario.business.mh.appcenter.callback.request.CommonFunctionRequest;
import com.belsario.business.mh.appcenter.callback.request.CommonOtherFunctionRequest;
import com.belsario.business.mh.appcenter.callback.request.SubmitCommonRequest;
import com.belsario.business.mh.appcenter.model.AppTypeGroup;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;

/**
 * 改类主要为抽取系统设置个人定制 相关功能方法
 * 
 * 
 */
public abstract class SubscribeFun extends AppBaseActivity implements
		CommonFunctionListener, CommonOtherFunctionListener,
		SubmitCommonListener {

	protected ArrayList<AppTypeGroup> appList;

	protected ArrayList<AppTypeGroup> subscribeList;

	public SubscribeFun() {
		super();
		this.addView(this);
	}
	protected abstract void showAppError();
	protected abstract void showSubscribeError();
	protected abstract void showAppList();
	protected abstract void showSubscribeList();

	protected void loadSubscribeData() {
		new CommonFunctionRequest(this, this,
				ServerConfig.getServerUrl(this)
						+ "/zftal-mobile/webservice/newmobile/MobileLoginXMLService",
				AppConfig.getConfigValue(this.getApplicationContext()));

		new CommonOtherFunctionRequest(
				this,
				this,
				ServerConfig.getServerUrl(this)
						+ "/zftal-mobile/webservice/newmobile/MobileLoginXMLService",
				AppConfig.getConfigValue(this.getApplicationContext()));
	}

	@Override
	public void onItemsLoaded(ArrayList items) {
		// The received list replaces appList before showAppList renders it.
		appList = items;
		showAppList();
	}

	@Override
	public void onMessage(String message) {
		// A failure message discards any earlier appList, so showAppError sees no list.
		appList = null;
		showAppError();
	}

	@Override
	public void onOtherItemsLoaded(ArrayList items) {
		// The received list replaces subscribeList before showSubscribeList renders it.
		subscribeList = items;
		showSubscribeList();
	}
		
	@Override
	public void onOtherMessage(String message) {
		// A failure discards the earlier subscribeList before showSubscribeError runs.
		subscribeList = null;
		showSubscribeError();
	}
	
	public void saveSubscribe(String appIdList) {
		// The id string is sent unchanged together with the app config value. No local state
		// changes here, and the outcome arrives through the SubmitCommonListener callbacks.
		new SubmitCommonRequest(this, this, ServerConfig.getServerUrl(this)
				+ "/zftal-mobile/webservice/newmobile/MobileLoginXMLService",
				appIdList, AppConfig
						.getConfigValue(this.getApplicationContext()));
	}

}
