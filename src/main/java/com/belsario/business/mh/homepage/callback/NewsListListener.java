/*
 * Receives the outcome of a news-list request: either a failure message or the parsed home page
 * data.
 */
package com.belsario.business.mh.homepage.callback;

import com.belsario.business.mh.homepage.model.HomePageData;

public interface NewsListListener {
	public void onNewsListFailed(String message);

	public void onHomePageLoaded(HomePageData item);

}
