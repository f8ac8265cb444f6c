/*
 * Base activity for a news detail screen. initFromIntent reads the news id and header fields from
 * the launching Intent and shows the header at once. It then loads the full NewsInfo through
 * NewsInfoRequest, with this activity as the listener. On success the item is stored in news, and
 * subclasses render it in showNewsDetail through the getNews* accessors. A failure or a null item
 * switches to the error view.
 */
package com.belsario.business.mh.homepage.controller;

import android.content.Intent;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.homepage.callback.NewsInfoListener;
import com.belsario.business.mh.homepage.callback.request.NewsInfoRequest;
import com.belsario.business.mh.homepage.model.NewsInfo;
import com.belsario.core.util.ServerConfig;

import java.util.List;

public abstract class HomeNewsFun extends AppBaseActivity implements NewsInfoListener {
	/**
	 * Only onNewsInfoLoaded sets this field. The getNews* accessors dereference it, so they are
	 * meant for use after a successful load.
	 */
	protected NewsInfo news = null;

	protected List items = null;

	private int page = 1;

	private String newsId = "";

	public HomeNewsFun() {
		super();
		this.addView(this);
	}

	@Override
	public void onNewsInfoLoaded(NewsInfo news) {
		if (news == null) {
			showErrorView();
		} else {
			this.showContentView();
			this.news = news;
			showNewsDetail();
		}
	}


	/**
	 * The request may answer from cache inside its own constructor, so onNewsInfoLoaded can run
	 * before this method returns.
	 */
	protected void requestNewsInfo(String newsId) {
		this.startLoading();
		new NewsInfoRequest(this, newsId, this, ServerConfig.getServerUrl(this)
                + "/zftal-mobile/webservice/backmh/NewsInformationXMLService");


	}

	protected String getNewsTitle() {
		return news.getTitle();
	}

	protected String getNewsLogoPath() {
		// A null logo path is returned as an empty string, so callers never get null here.
		return news.getLogoPath() == null || "".equals(news.getLogoPath()) ? ""
				: news.getLogoPath();
	}

	protected String getNewsContent() {
		return news.getContent();
	}

	protected String getNewsTime() {
		return news.getTime();
	}

	protected String getNewsSource() {
		String dataSource = news.getDataSource();
		// Sources longer than 10 characters are cut to their first 10 characters plus "...". For
		// example, a 14-character source becomes 13 characters.
		return news.getDataSource().length() > 10 ? news.getDataSource()
				.substring(0, 10) + "..." : dataSource;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public void initFromIntent() {
		
		Intent intent = getIntent();
		// Without extras, nothing is requested and newsId keeps its empty default.
		if (intent != null && intent.getExtras() != null) {
			this.setNewsId(intent.getExtras().getString("newsId"));
			this.showNewsHeader(intent.getExtras().getString("newsTitle"),
					intent.getExtras().getString("newsFrom"),
					intent.getExtras().getString("newsTime"));
			this.requestNewsInfo(getNewsId());
		}
	}

	public void refresh() {

		// Reloads with the id stored by initFromIntent or setNewsId.
		this.requestNewsInfo(getNewsId());
	}
	public String getNewsId() {
		return newsId;
	}

	public abstract void showNewsDetail();

	public abstract void showNewsHeader(String title, String intro, String source);

	@Override
	public void onNewsInfoFailed(String msg) {
		stopDialog();
		contextUtil.showMessage(this, msg);
		this.showErrorView();
	}
	public abstract void showErrorView();

	public abstract void showContentView();

	public abstract void startLoading();
}
