/*
 * Chrome client for JSCall's WebView that forwards JavaScript prompts and page progress to the
 * activity. Progress below 100 keeps the activity's loading view showing, and progress of 100
 * hides it. Every callback first asks the activity's WebViewEx to update its state.
 */
package com.belsario.business.newjw.appcenter.view;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.belsario.core.view.WebViewEx;

class JsWebChromeClient extends WebChromeClient
{
	/**
	 * 负责当前主UI线程引用
	 */
	final JSCall activity;

	/**
	 * Javascript Web Chrome Client类构造
	 * 
	 * @param activity
	 *            {@link JSCall}
	 */
	JsWebChromeClient(JSCall activity)
	{
		super();
		this.activity = activity;
	}

	/**
	 * 提示输入框
	 */
	@Override
	public final boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result)
	{
		if (view instanceof WebViewEx)
		{
			// The prompt is consumed only when the activity's WebViewEx reports that it handled
			// it. Otherwise the default WebChromeClient behaviour applies.
			if (this.activity.webView.handleJsPrompt(view, url, message,
					defaultValue, result))
			{
				return true;
			}
		}
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}

	/**
	 * 网页加载进度改变时候，同步更新加载视图
	 */
	@Override
	public final void onProgressChanged(WebView view, int newProgress)
	{
		this.activity.webView.updateState(view);

		if (newProgress == 100)
		{ // 进度到达100%时，隐藏加载视图
			this.activity.hideLoading();
		}
		else
		{ // 如果进度小于100%，显示加载视图
			this.activity.showLoading(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}

	/**
	 * 收到页面标题
	 */
	@Override
	public final void onReceivedTitle(WebView view, String title)
	{
		this.activity.webView.updateState(view);
	}

}
