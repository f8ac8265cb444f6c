package com.belsario.core.util;

/**
 * 服务器下发的地址整理：去掉首尾空白，没有协议时补上"http://"
 */
public class UrlUtil {

	public static String toUrl(String url) {
		if (url == null) {
			return "";
		}
		String text = url.trim();
		// The prefix check is case-sensitive. Empty input stays "" and gets no prefix.
		if (text.length() == 0 || text.startsWith("http://") || text.startsWith("https://")) {
			return text;
		}
		return "http://" + text;
	}

	public static String resolve(String url) {
		return toUrl(url);
	}

	public static String getImageUrl(String url) {
		return toUrl(url);
	}

	public static String formatUrl(String url) {
		return toUrl(url);
	}
}
