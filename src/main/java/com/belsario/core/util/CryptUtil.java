/*
 * Encrypts a UTF-8 string with AES under a key made by MD5-hashing the key string, and returns the
 * ciphertext as standard Base64.
 */
package com.belsario.core.util;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数加密：AES/ECB/PKCS5Padding，密钥为MD5(key)的16字节，输出标准Base64
 */
public class CryptUtil {

	/**
	 * @param plain 明文（UTF-8）
	 * @param key 密钥，即apptoken
	 * @return Base64密文
	 */
	public static String encrypt(String plain, String key) throws Exception {
		// MD5 always yields 16 bytes, so a key string of any length gives an AES-128 key.
		byte[] rawKey = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(rawKey, "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes("UTF-8")));
	}
}
