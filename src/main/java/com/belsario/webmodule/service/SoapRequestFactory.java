/*
 * Wraps one SOAP call in an anonymous SoapRequest that reports the outcome to a ResponseListener.
 */
package com.belsario.webmodule.service;

import android.content.Context;

import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;

import java.util.List;

/**
 * 网页模块的 SOAP 请求：向 endpoint 调用 namespace 下的 method，结果交给 ResponseListener
 */
public class SoapRequestFactory {

	/**
	 * 发出请求并返回它，以便调用方取消
	 */
	public static SoapRequest request(Context context, final ResponseListener listener,
			String endpoint, String namespace, String method, List params) {
		SoapRequest request = new SoapRequest() {
			@Override
			public void handleResult(String result, boolean failed) {
				// A failure or null result reports errorId 0 with ErrorHandler's message;
				// otherwise the raw reply text goes to response.
				if (failed || result == null) {
					listener.errResponse(0, ErrorHandler.getErrorMessage(result, failed));
				} else {
					listener.response(result);
				}
			}
		};
		request.execute2(namespace, method, endpoint, params);
		// Returned so the caller can cancel it, as WebModuleOaActivity.onDestroy does.
		return request;
	}
}
