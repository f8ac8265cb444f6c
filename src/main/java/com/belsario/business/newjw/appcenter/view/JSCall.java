/*
 * Shows a school web portal inside a WebView after signing the user in through an SSO link.
 * initViews configures the WebView, attaches the Chrome and view clients and a "MobileJavaApi"
 * JavaScript bridge, and then requests the service configuration. The activity itself is the
 * LoginResultCallback for that request. onResult reads the base address and loads the signed login
 * URL, while onFailure shows an error in the loading view. The two web clients report page
 * progress back through showLoading and hideLoading. Tapping the loading view after a failure
 * retries, and the back key walks the page history before leaving the screen.
 */
package com.belsario.business.newjw.appcenter.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.ColorRes;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.business.newjw.login.account.LoginAccount;
import com.belsario.business.newjw.login.callback.LoginResultCallback;
import com.belsario.business.newjw.login.conn.ConfigInfoConn;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.util.SignUtil;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.core.view.WebViewEx;
import com.belsario.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JSCall extends AppBaseActivity implements View.OnClickListener,
		LoginResultCallback
{
	/**
	 * choice and uid appear both as plain query parameters and as input to the signature in
	 * buildLoginUrl.
	 */
	private static String choice = "1";

	private static String uid = "";

	WebViewEx webView = null;

	private ProgressBar progressBar = null;

	private TextView progressText = null;

	private PageInnerLoadingView loadingView = null;

	private String serviceUrl = "";

	private String secretKey = "YOUR_SSO_KEY";

	/**
	 * The progress argument is not used. The loading message is shown only when the view is not
	 * already loading, so the frequent progress callbacks do not restart it.
	 */
	void showLoading(int progress)
	{
		if (loadingView != null && webView != null)
		{
			if (!loadingView.isLoading())
			{
				webView.setVisibility(View.GONE);
				loadingView.setVisibility(View.VISIBLE);
				loadingView.showMessage(getString(StringRes.msg_loadWord), false, true);
			}
		}
	}

	final void hideLoading()
	{
		if (loadingView != null && webView != null)
		{
			loadingView.stopLoading();
			webView.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
		}
	}

	private void requestServiceUrl()
	{
		showLoading(0);
		// This activity is passed as the callback, so the reply arrives through onResult or
		// onFailure.
		new ConfigInfoConn(this, new StringBuilder(
				String.valueOf(ServerConfig.getServerUrl(this))).append(
				"/zftal-mobile/webservice/jw/EducationalPortXMLService")
				.toString());
	}

	protected void initViews()
	{
		progressBar = (ProgressBar) findViewById(ViewIds.pageDetailProgressBar);
		progressText = (TextView) findViewById(ViewIds.progressPercent);
		progressText.setText(String.valueOf(getString(StringRes.str_prompt_progress))
						+ 1 + "%");
		progressBar.setVisibility(View.GONE);
		progressText.setVisibility(View.GONE);

		loadingView = (PageInnerLoadingView) findViewById(ViewIds.ll_page_inner_loading_detail);
		loadingView.setOnClickListener(this);

		webView = (WebViewEx) findViewById(ViewIds.webViewContent);
		webView.setClients(new JsWebChromeClient(this), new JsWebViewClient(this));
		webView.setBackgroundColor(this.getResources().getColor(
				ColorRes.color_common_bg));
		WebSettings webSettings = webView.getSettings();
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.supportMultipleWindows();
		webSettings.setJavaScriptEnabled(true);
		
		// With no cache, each page load fetches fresh content from the network.
		webSettings
				.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.addJavascriptInterface(new MobileJavaApi(this), "MobileJavaApi");

		// The request is sent last, after webView is assigned, because onResult loads the login
		// page into it.
		requestServiceUrl();
	}

	@Override
	public void onResult(LoginAccount result)
	{
		if (webView != null)
		{
			// The returned account's cookie field is used as the base address for the login URL.
			// An empty value is treated as a failure, which leaves serviceUrl empty so a tap on
			// the loading view can retry.
			serviceUrl = result.getCookie();
			if (DateUtil.isEmpty(serviceUrl))
			{
				onFailure("");
			}
			else
			{
				webView.loadUrl(buildLoginUrl());
			}
		}
	}

	@Override
	public void onFailure(String msg)
	{
		if (loadingView != null && webView != null)
		{
			webView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			loadingView.showMessage(getString(StringRes.str_tv_get_data_err_text),
					false, false);
		}
	}

	protected String buildLoginUrl()
	{
		// With base B this builds "B/login_sso.aspx?choice=1&uid=&key=S&time=" plus the current
		// time in yyyy-MM-dd HH:mm:ss form. S is SignUtil.sign applied to choice, uid and
		// secretKey joined in that order.
		String url = new StringBuilder(String.valueOf(serviceUrl)).append(
				"/login_sso.aspx?").toString();
		String url2 = new StringBuilder(String.valueOf(url)).append("choice=")
				.append(choice).append("&").append("uid=").append(uid)
				.append("&").append("key=").toString();
		String sign = SignUtil.sign(
				new StringBuilder(String.valueOf(choice)).append(uid).append(
						secretKey).toString());
		String url3 = new StringBuilder(String.valueOf(url2)).append(sign)
				.append("&").toString();
		String url4 = new StringBuilder(String.valueOf(url3)).append("time=")
				.append(
						new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
								.format(new Date())).toString();
		return url4;
	}

	public void goBack()
	{
		// Leaves the screen through backView when there is no web history left to go back to.
		if (webView == null || !webView.canGoBack())
		{
			backView();
		}
		else
		{
			webView.goBack();
		}
	}

	@Override
	public void onClick(View v)
	{
		// A retry happens only when the visible loading view is idle and no service address has
		// been received yet. Once serviceUrl is set, taps do nothing.
		if (v.getId() == loadingView.getId() && !loadingView.isLoading()
				&& loadingView.getVisibility() == View.VISIBLE
				&& DateUtil.isEmpty(serviceUrl))
		{
			requestServiceUrl();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.jscall);
		initViews();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The loading helpers and onResult check webView for null, so callbacks arriving after
		// destruction skip their view work.
		webView = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean b = false;
		// The back key is always consumed here and routed to goBack; other keys go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			goBack();
			b = true;
		}
		else
		{
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}
}
