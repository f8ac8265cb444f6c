/*
 * Receives the outcome of a tab-list request: either the parsed tab list or a failure message.
 */
package com.belsario.business.mh.homepage.callback;

import java.util.List;

public interface SubscribeListListener {
	public void onSubscribeLoaded(List items);

	public void onSubscribeFailed(String message);

}
