/*
 * Receives the outcome of loading a recommendation: the RecommendInfo on success, or a text
 * message on failure.
 */
package com.belsario.business.mh.homepage.callback;

import com.belsario.business.mh.homepage.model.RecommendInfo;

/**
 * Callback for RecommendRequest.
 */
public interface RecommendListener {
	public void onRecommendLoaded(RecommendInfo recommend);

	public void onRecommendFailed(String message);

}
