/*
 * Checks whether a string is null or holds only whitespace, and the opposite.
 */
package com.belsario.core.util;

/**
 * 字符串判空
 */
public class StringUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}
}
