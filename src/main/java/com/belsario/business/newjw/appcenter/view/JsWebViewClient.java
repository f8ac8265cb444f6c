/*
 * View client for JSCall's WebView that refreshes the activity's WebViewEx state on each
 * navigation event before running the default handling. It also keeps every link the page opens
 * inside the same WebView.
 */
package com.belsario.business.newjw.appcenter.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class JsWebViewClient extends WebViewClient
{

	final JSCall activity;

	/**
	 * Javascript Web View Client类构造
	 * 
	 * @param activity
	 *            {@link JSCall}
	 */
	JsWebViewClient(JSCall activity)
	{
		super();
		this.activity = activity;
	}

	/**
	 * 更新到达历史记录的url
	 */
	@Override
	public void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload)
	{
		this.activity.webView.updateState(view);

		super.doUpdateVisitedHistory(view, url, isReload);
	}

	/**
	 * 当页面载入资源的时候
	 */
	@Override
	public void onLoadResource(WebView view, String url)
	{
		this.activity.webView.updateState(view);

		super.onLoadResource(view, url);
	}

	/**
	 * 页面加载完毕
	 */
	@Override
	public void onPageFinished(WebView view, String url)
	{
		this.activity.webView.updateState(view);

		super.onPageFinished(view, url);
	}

	/**
	 * 页面开始加载
	 */
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		this.activity.webView.updateState(view);

		super.onPageStarted(view, url, favicon);
	}

	/**
	 * 点击网页内地址
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// Loading the URL here and returning true keeps every link inside this WebView rather than
		// handing it to another app.
		view.loadUrl(url);
		return true;
	}

}
