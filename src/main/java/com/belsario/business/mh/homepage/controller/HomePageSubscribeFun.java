package com.belsario.business.mh.homepage.controller;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.homepage.callback.SubscribeListListener;
import com.belsario.business.mh.homepage.callback.request.NewsTabRequest;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.model.UserInfoData;

import java.util.ArrayList;
import java.util.List;

public abstract class HomePageSubscribeFun extends AppBaseActivity implements SubscribeListListener {
	
	protected List subscribes = new ArrayList();
	public HomePageSubscribeFun() {
		super();
		this.addView(this);
	}
	
	protected abstract void showSubscribes();
	
	protected abstract void showError();

	/**
	 * Logged-in users get their own tabs; everyone else gets the defaults through the anonymous
	 * constructor.
	 */
	protected void loadSubscribes() {
        if (UserInfoData.initInstance(this).isLoggedIn()) {
            // 已登录获取用户Tab

        	new NewsTabRequest(this, ServerConfig.getServerUrl(this)
                    + "/zftal-mobile/webservice/newmobile/MobileLoginXMLService");

        } else {
            // 未登录获取默认Tab
        	new NewsTabRequest(this, "", ServerConfig.getServerUrl(this)
                    + "/zftal-mobile/webservice/newmobile/MobileLoginXMLService");
        }

	}
	
	@Override
	public void onSubscribeLoaded(List items) {
		// A null list keeps the previous subscribes, but the view is still redrawn.
		if (items != null) {
			this.subscribes = items;
		}
		showSubscribes();
	}
	
	@Override
	public void onSubscribeFailed(String message) {
		// On failure subscribes becomes null, so showError and later code must handle null.
		this.subscribes = null;
		showError();
	}
	
}
