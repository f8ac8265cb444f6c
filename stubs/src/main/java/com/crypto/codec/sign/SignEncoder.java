/*
 * Stand-in for a signing library (com.crypto.codec.sign), which no registry serves. Only the member
 * the app calls: encode gives the lower-case hex MD5 of the text's UTF-8 bytes. The stand-in
 * server (stubs/server) checks the OA login sign the same way.
 */
package com.crypto.codec.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignEncoder {
	public String encode(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
