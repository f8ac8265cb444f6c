/*
 * Null-tolerant string helpers. normalize and toInt build on nullToEmpty, and vectorToString and
 * join concatenate items with commas and no spaces.
 */
package com.belsario.core.util;

import java.util.Vector;

/**
 * 字符串工具
 */
public class StringUtil {

	/** 列表项之间的分隔符 */
	private static final String SEPARATOR = ",";

	/**
	 * null转为空串
	 */
	public static String nullToEmpty(String s) {
		return s == null ? "" : s;
	}

	/**
	 * null转为空串并去掉首尾空白
	 */
	public static String normalize(String s) {
		return nullToEmpty(s).trim();
	}

	/**
	 * 转为整数，空或不是数字时为0
	 */
	public static int toInt(String s) {
		try {
			// Blank, null or non-numeric text gives 0, e.g. " 42 " gives 42 and "4.2" gives 0.
			return Integer.parseInt(normalize(s));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * 各项以","连接
	 */
	public static String vectorToString(Vector v) {
		StringBuilder sb = new StringBuilder();
		if (v != null) {
			for (int i = 0; i < v.size(); i++) {
				if (i > 0) {
					sb.append(SEPARATOR);
				}
				// A null element is appended as the text null, unlike join; a null or empty vector
				// gives an empty string.
				sb.append(v.get(i));
			}
		}
		return sb.toString();
	}

	/**
	 * 各项以","连接
	 */
	public static String join(String[] items) {
		StringBuilder sb = new StringBuilder();
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				if (i > 0) {
					sb.append(SEPARATOR);
				}
				// A null item leaves an empty slot, e.g. {"a", null, "b"} gives a,,b.
				sb.append(nullToEmpty(items[i]));
			}
		}
		return sb.toString();
	}

	public static String arrayToString(String[] items) {
		return join(items);
	}
}
