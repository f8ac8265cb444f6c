/*
 * Base activity for the tab-management screen. It requests the tab list with NewsTabRequest,
 * sending the account name when logged in and an empty username otherwise. Received tabs are
 * sorted into the order saved in shared preferences before showSubscribes runs. A failed load sets
 * subscribes to null before showError is called.
 */
package com.belsario.business.mh.homepage.controller;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.homepage.callback.SubscribeListListener;
import com.belsario.business.mh.homepage.callback.request.NewsTabRequest;
import com.belsario.core.util.ServerConfig;
import com.belsario.business.mh.homepage.model.HomePageType;
import com.belsario.core.model.UserInfoData;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class HomePageSubscribeFun extends AppBaseActivity implements SubscribeListListener {
	
	protected List subscribes = new ArrayList();
	public HomePageSubscribeFun() {
		super();
		this.addView(this);
	}
	
	protected abstract void showSubscribes();
	
	protected abstract void showError();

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
	
	/**
	 * 按保存的Tab顺序（以逗号连接的Tab id，见 SaveClickListener）排列，未保存过的Tab排在最后
	 */
	public static void applySavedOrder(Context context, List items) {
		// The order comes from the "tabOrder" key, split on commas. With nothing saved,
		// "".split(",") yields a single empty string, so every tab with a non-empty id sorts as
		// unsaved.
		final List<String> order = Arrays.asList(context.getSharedPreferences("homePageLogicActivity",
				Context.MODE_PRIVATE).getString("tabOrder", "").split(","));
		// Collections.sort is stable, so tabs at equal positions, such as all unsaved ones, keep
		// the order in which they were received.
		Collections.sort(items, new Comparator<Object>() {
			@Override
			public int compare(Object a, Object b) {
				return position(order, (HomePageType) a) - position(order, (HomePageType) b);
			}
		});
	}

	private static int position(List<String> order, HomePageType type) {
		// Example: with order [b, a], tab b gets 0, tab a gets 1 and an unsaved tab c gets 2,
		// which gives b, a, c.
		int index = order.indexOf(type.getId());
		return index < 0 ? order.size() : index;
	}

	@Override
	public void onSubscribeLoaded(List items) {
		// A null list keeps the previous subscribes, but showSubscribes still runs.
		if (items != null) {
			applySavedOrder(this, items);
			this.subscribes = items;
		}
		showSubscribes();
	}
	
	@Override
	public void onSubscribeFailed(String message) {
		this.subscribes = null;
		showError();
	}
	
}
