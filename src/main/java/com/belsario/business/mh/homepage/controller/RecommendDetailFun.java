/*
 * Base activity for a recommendation detail screen. initFromIntent reads the id and header fields
 * from the launching Intent, shows the header, and then loads the full RecommendInfo through
 * RecommendRequest with this activity as the listener. A loaded item is kept for the getRecommend*
 * accessors used by showRecommendDetail. A null item or a failure message switches to the error
 * view.
 */
package com.belsario.business.mh.homepage.controller;

import android.content.Intent;

import com.belsario.AppBaseActivity;
import com.belsario.StringRes;
import com.belsario.business.mh.homepage.callback.RecommendListener;
import com.belsario.business.mh.homepage.callback.request.RecommendRequest;
import com.belsario.business.mh.homepage.model.RecommendInfo;
import com.belsario.core.util.ServerConfig;

public abstract class RecommendDetailFun extends AppBaseActivity  implements RecommendListener{
	/**
	 * Only a successful onRecommendLoaded sets this field. The accessors dereference it, so they
	 * are meant for use from showRecommendDetail onward.
	 */
	private RecommendInfo recommend = null;

	private String recommendId = "";

	@Override
	protected void onDestroy() {
		super.onDestroy();
		recommend = null;
		recommendId = null;
	}

	public RecommendDetailFun() {
		super();
		this.addView(this);
	}

	@Override
	public void onRecommendLoaded(RecommendInfo recommend) {
		// A null result is handled like a failure, but without a message.
		if (recommend == null) {
			showErrorView();
		} else {
			this.showContentView();
			this.recommend = recommend;
			showRecommendDetail();
		}
	}

	@Override
	public void onRecommendFailed(String msg) {
		
		this.contextUtil.showMessage(this, msg);
		this.showErrorView();
	}

	protected void requestRecommend(String newsId) {
		this.startLoading();
		// There is no cache lookup, so every call goes to the network.
		new RecommendRequest(newsId, this,  ServerConfig.getServerUrl(this)
                + "/zftal-mobile/webservice/backmh/HomeRecommendXMLService");
	}

	protected String getRecommendTitle() {
		return recommend.getTitle();
	}

	protected String getRecommendLogoPath() {
		String logo = recommend.getLogoPath();
		// A null logo path becomes an empty string, so callers never get null here.
		return logo == null || "".equals(logo) ? "" : logo;
	}

	protected String getRecommendContent() {
		return recommend.getContent();
	}

	protected String getRecommendFrom() {
		String from = recommend.getFrom();
		// A null or empty source of origin falls back to the str_tv_notice_unknown string resource
		// instead of an empty string.
		return from == null || "".equals(from) ? this
				.getString(StringRes.str_tv_notice_unknown) : 
					from;
	}

	protected String getRecommendSource() {
		String source = recommend.getSource();
		// Same fallback as getRecommendFrom, applied to the source field.
		return source == null || "".equals(source) ? this
				.getString(StringRes.str_tv_notice_unknown)
				: source;
	}

	public void setRecommendId(String recommendId) {
		this.recommendId = recommendId;
	}

	public void initFromIntent() {
		Intent intent = getIntent();
		// Without extras, no request is sent and recommendId keeps its empty default.
		if (intent != null && intent.getExtras() != null) {
			this.setRecommendId(intent.getExtras().getString("recommendId"));
			this.showRecommendHeader(intent.getExtras().getString("recommendTitle"),
					intent.getExtras().getString("recommendFrom"),
					intent.getExtras().getString("recommendTime"));
			this.requestRecommend(getRecommendId());
		}
	}

	public void refresh() {

		// Reloads with the id stored by initFromIntent or setRecommendId.
		this.requestRecommend(getRecommendId());
	}
	public String getRecommendId() {
		return recommendId;
	}
	public abstract void showRecommendDetail();

	public abstract void showRecommendHeader(String title, String intro, String source);

	public abstract void showErrorView();

	public abstract void showContentView();

	public abstract void startLoading();
}
