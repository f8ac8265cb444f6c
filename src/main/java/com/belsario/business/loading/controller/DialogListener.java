/*
 * Connects the retry dialog's two buttons to LoadingFun: retry dismisses the dialog and restarts
 * the app-type request, and exit kills the process.
 */
package com.belsario.business.loading.controller;

import com.belsario.core.view.RetryListener;

class DialogListener implements RetryListener {

	final LoadingFun activity;

	DialogListener(LoadingFun run) {
		activity = run;
	}

	@Override
	public void onRetry() {
		System.out.println("-----------------重试--------------------");
		activity.retryDialog.dismiss();
		activity.retryLogin();
	}

	@Override
	public void onExit() {
		activity.killProcess();
	}

}
