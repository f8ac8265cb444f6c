/*
 * Receives the subscription submit outcome; both methods get the reply or error text.
 */
package com.belsario.business.mh.appcenter.callback;

/**
 * 提交订阅的结果
 */
public interface SubmitCommonListener {
	public void onSuccess(String msg);

	public void onError(String msg);

}
