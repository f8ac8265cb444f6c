/*
 * Web page activity that shows a module's page in a WebViewEx. onCreate opens the url extra
 * directly; without one it sends getModuleUrl with the user's account and a menu code, and
 * response opens the address returned. The code comes from the StrName extra, or else from the
 * static value set by setModule, which stays for later openings. onDestroy cancels the pending
 * request and destroys the web view, and response ignores replies that arrive after that.
 */
package com.belsario.webmodule.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.view.WebViewEx;
import com.belsario.webmodule.R;
import com.belsario.webmodule.controller.WebModuleOaFun;
import com.belsario.webmodule.service.ResponseListener;
import com.belsario.webmodule.service.SoapRequestFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 网页模块：打开 extras 中的 url；没有 url 时，按模块代码（extras 的 StrName，或 setModule 设定的）
 * 向服务器取得该模块的网页地址再打开
 */
public class WebModuleOaActivity extends WebModuleOaFun implements OnClickListener,
		ResponseListener {
	/** setModule 设定的模块代码 */
	private static String module = null;

	/**
	 * Page load progress bar, hidden once progress reaches 100.
	 */
	ProgressBar pb;
	WebViewEx detailView = null;
	/**
	 * The pending getModuleUrl call, kept so onDestroy can cancel it; it stays null when the page
	 * opens from a url extra.
	 */
	private SoapRequest request = null;

	/**
	 * 设定下次打开的模块（不带 extras 打开时使用）
	 */
	public static void setModule(String menuCode) {
		// Static, so the value applies to every later opening until changed, but only when StrName
		// is absent.
		module = menuCode;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webmodule_oa);
		pb = (ProgressBar) findViewById(R.id.pb1);
		pb.setMax(100);
		findViewById(R.id.web_b_back).setOnClickListener(this);
		detailView = (WebViewEx) findViewById(R.id.webViewContent);
		detailView.setClients(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				pb.setProgress(newProgress);
				pb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
			}
		}, new WebViewClient());
		WebSettings webSettings = detailView.getSettings();
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setJavaScriptEnabled(true);

		Bundle extras = getIntent().getExtras();
		String url = extras == null ? null : extras.getString("url");
		// StrName takes priority over the static module, and a null code is sent as empty text.
		String code = extras == null || extras.getString("StrName") == null ? module
				: extras.getString("StrName");
		// A url extra that is not blank skips the server call entirely.
		if (url != null && !"".equals(url.trim())) {
			openUrlWithWebview(detailView, url);
		} else {
			List params = new ArrayList();
			params.add(new NameValuePair("username", UserInfoData.initInstance(this).getAccount()));
			params.add(new NameValuePair("menuCode", code == null ? "" : code));
			request = SoapRequestFactory.request(this, this, ServerConfig.getServerUrl(this)
					+ "/zftal-mobile/webservice/newmobile/MobileLoginXMLService",
					"http://service.login.newmobile.com/", "getModuleUrl", params);
		}
	}

	/** 回复即模块的网页地址，为空表示没有该模块 */
	@Override
	public void response(String xml) {
		// detailView is null once onDestroy has run, so a late reply is dropped.
		if (detailView == null) {
			return;
		}
		// The reply body itself is the page address; empty or whitespace-only text reports the
		// module as unavailable through errResponse.
		if ("".equals(xml.trim())) {
			errResponse(0, "暂无此模块");
		} else {
			openUrlWithWebview(detailView, xml.trim());
		}
	}

	@Override
	public void errResponse(int errorId, String errMsg) {
		// errorId is ignored and only the message is shown.
		Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.web_b_back) {
			backView();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves through the web history first; only when there is no history does the key
		// reach the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && detailView != null && detailView.canGoBack()) {
			detailView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both the request and the web view are set to null after release, so response and
		// onKeyDown see null from then on.
		if (request != null) {
			request.cancel();
			request = null;
		}
		if (detailView != null) {
			detailView.destroy();
			detailView = null;
		}
	}
}
