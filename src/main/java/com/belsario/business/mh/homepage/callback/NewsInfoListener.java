/*
 * Receives the outcome of loading one news item: the NewsInfo on success, or a text message on
 * failure.
 */
package com.belsario.business.mh.homepage.callback;

import com.belsario.business.mh.homepage.model.NewsInfo;

/**
 * Callback for NewsInfoRequest.
 */
public interface NewsInfoListener {
	public void onNewsInfoLoaded(NewsInfo news);

	public void onNewsInfoFailed(String message);

}
