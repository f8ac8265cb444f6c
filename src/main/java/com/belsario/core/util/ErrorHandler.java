/*
 * Turns a request outcome into a message for the user and logs exceptions. getErrorMessage checks
 * the cases in order: failure, null, the server's 执行错误 text, empty or anyType{} text, then XML
 * text. Any other text is returned trimmed. The other message methods delegate to it, and
 * handleException and logException delegate to handle.
 */
package com.belsario.core.util;

import android.util.Log;

/**
 * 请求错误处理：把失败、空结果或服务端错误文本转换为提示信息；记录异常
 */
public class ErrorHandler {

	private static final String TAG = "ErrorHandler";

	/**
	 * 返回给用户的错误提示
	 * @param response 返回结果，失败时为错误信息，可能为null
	 * @param failed true 表示请求失败（网络错误、超时）
	 */
	public static String getErrorMessage(String response, boolean failed) {
		// Failure takes precedence over the text, so an exception message is only logged, never
		// shown.
		if (failed) {
			Log.w(TAG, "request failed: " + response);
			return "网络连接失败，请稍后重试!";
		}
		if (response == null) {
			return "服务器无响应!";
		}
		String text = response.trim();
		if (text.equals("执行错误")) {
			return "服务器执行错误!";
		}
		if (text.length() == 0 || text.equals("anyType{}")) {
			return "暂无数据";
		}
		if (text.startsWith("<")) {
			// XML回复：取其中的<message>，没有时为数据异常
			int start = text.indexOf("<message>");
			int end = text.indexOf("</message>");
			if (start >= 0 && end > start) {
				return text.substring(start + "<message>".length(), end);
			}
			return "数据异常!";
		}
		return text;
	}

	public static String handleResponse(String response, boolean failed) {
		return getErrorMessage(response, failed);
	}

	public static String errorMessage(String response, boolean failed) {
		return getErrorMessage(response, failed);
	}

	public static String getMessage(String response, boolean failed) {
		return getErrorMessage(response, failed);
	}

	public static String describe(String response, boolean failed) {
		return getErrorMessage(response, failed);
	}

	public static String buildMessage(String response, boolean failed) {
		return getErrorMessage(response, failed);
	}

	/**
	 * 记录异常
	 * @param source 发生异常的对象
	 */
	public static void handle(Exception e, Object source) {
		// The log tag is the simple name of the source's class, or of the Class itself when one is
		// passed; a null source uses ErrorHandler.
		String name = source == null ? TAG
				: (source instanceof Class ? ((Class<?>) source).getSimpleName() : source.getClass().getSimpleName());
		Log.e(name, String.valueOf(e), e);
	}

	public static void handleException(Exception e, Object source) {
		handle(e, source);
	}

	public static void logException(Exception e, Object source) {
		handle(e, source);
	}
}
