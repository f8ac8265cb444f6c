/*
 * Base activity for the ranking page: loadRanks sends a getVoteRank request with the user's
 * account and token, and the VoteListener callbacks pass the result to subclass hooks, showRanks
 * on success and showMessage on error.
 */
package com.belsario.vote.business.vote.controller;

import android.util.DisplayMetrics;

import com.belsario.AppBaseActivity;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;
import com.belsario.vote.business.vote.service.VoteListener;
import com.belsario.vote.business.vote.service.request.VoteRequest;

import java.util.ArrayList;

/**
 * 投票排行：按票数从高到低的节目
 */
public abstract class RankListFun extends AppBaseActivity implements VoteListener {

	public void loadRanks() {
		VoteRequest.loadRanks(UserInfoData.getInstance().getAccount(), this, ServerConfig.getServerUrl(this)
				+ "/zftal-mobile/webservice/newmobile/MobileLoginXMLService", AppConfig.getToken(getApplicationContext()));
	}

	/**
	 * Screen width in pixels, read from the default display's metrics.
	 */
	public int getScreenWidth() {
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.widthPixels;
	}

	@Override
	public void onRanksLoaded(ArrayList items) {
		showRanks(items);
	}

	@Override
	public void onVoteError(String message, int index) {
		// The index is ignored because ranking requests have no entry position.
		showMessage(message);
	}

	public abstract void showMessage(String message);

	public abstract void showRanks(ArrayList voteitems);
}
