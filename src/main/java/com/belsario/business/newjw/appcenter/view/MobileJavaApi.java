/*
 * Exposed to the academic web page's script as MobileJavaApi. Each method posts its action to the
 * main thread, where it calls back into the JSCall page.
 */
package com.belsario.business.newjw.appcenter.view;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * 教务网页调用的 Java 接口（页面中的 MobileJavaApi 对象）：返回上一页与退出
 */
class MobileJavaApi {
	final JSCall page;
	/**
	 * A Handler on the main looper, because WebView calls interface methods on a background thread
	 * and views may only be touched on the main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	MobileJavaApi(JSCall page) {
		this.page = page;
	}

	@JavascriptInterface
	public void GoBack() {
		handler.post(new Runnable() {
			public void run() {
				page.goBack();
			}
		});
	}

	@JavascriptInterface
	public void Quit() {
		handler.post(new Runnable() {
			public void run() {
				page.backView();
			}
		});
	}
}
