/*
 * Base activity for a news detail page. A subclass calls loadNews, which shows the title, source
 * and time carried in the intent extras and then asks reloadNews to request the full item by
 * newsId. onNewsInfoLoaded stores the result and calls showNews, where the subclass reads it back
 * through the getNews methods. All display is left to the abstract methods.
 */
package com.belsario.news.business.news.controller;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.homepage.callback.NewsInfoListener;
import com.belsario.business.mh.homepage.callback.request.NewsInfoRequest;
import com.belsario.business.mh.homepage.model.NewsInfo;
import com.belsario.core.util.ServerConfig;

/**
 * 新闻详细页面的逻辑：按 extras 中的 newsId 取新闻内容并保存，子类负责显示
 */
public abstract class NewsFun extends AppBaseActivity implements NewsInfoListener {
	private NewsInfo news = null;

	/**
	 * Starts empty and is set from the "newsId" extra in loadNews; reloadNews reuses it for
	 * retries.
	 */
	private String newsId = "";

	public NewsFun() {
		super();
		// Registration happens in the constructor, before onCreate runs.
		this.addView(this);
	}

	/**
	 * 加载新闻：先显示列表带来的标题、来源和时间，再向服务器取新闻内容
	 */
	public void loadNews() {
		newsId = getIntent().getStringExtra("newsId");
		showNewsInfo(getIntent().getStringExtra("newsTitle"),
				getIntent().getStringExtra("newsFrom"),
				getIntent().getStringExtra("newsTime"));
		reloadNews();
	}

	/**
	 * 重新加载新闻
	 */
	public void reloadNews() {
		showLoading();
		new NewsInfoRequest(this, newsId, this, ServerConfig.getServerUrl(this)
				+ "/zftal-mobile/webservice/backmh/NewsInformationXMLService");
	}

	@Override
	public void onNewsInfoLoaded(NewsInfo news) {
		// A null result is treated like a failure, and news stays as it was.
		if (news == null) {
			showLoadError();
		} else {
			this.news = news;
			hideLoading();
			showNews();
		}
	}

	@Override
	public void onNewsInfoFailed(String message) {
		// Only the failure path calls stopDialog; the success path does not.
		stopDialog();
		showLoadError();
	}

	/**
	 * getNews* 只在 showNews 之后（新闻已取得）调用
	 */
	public String getNewsTitle() {
		return news.getTitle();
	}

	public String getNewsImageUrl() {
		// Image, source and time map null to "", while title and content are returned as stored.
		return news.getLogoPath() == null ? "" : news.getLogoPath();
	}

	public String getNewsSource() {
		return news.getDataSource() == null ? "" : news.getDataSource();
	}

	public String getNewsTime() {
		return news.getTime() == null ? "" : news.getTime();
	}

	public String getNewsContent() {
		return news.getContent();
	}

	public abstract void showNews();

	public abstract void showNewsInfo(String title, String source, String time);

	public abstract void showLoading();

	public abstract void hideLoading();

	public abstract void showLoadError();
}
