/*
 * Signs a string as the lowercase hex MD5 of its UTF-8 bytes, 32 characters. It returns an empty
 * string if hashing fails, including for a null source.
 */
package com.belsario.core.util;

import java.security.MessageDigest;

/**
 * 签名：MD5摘要的小写十六进制
 */
public class SignUtil {

	public static String sign(String source) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
