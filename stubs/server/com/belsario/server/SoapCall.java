package com.belsario.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** One incoming SOAP call: its method, parameters, Host header and the server's data. */
public class SoapCall {
	public final String namespace;
	public final String method;
	public final Map<String, String> params;
	/** The request's Host header (host:port), for URLs that point back at this server. */
	public final String host;
	public final String path;
	public final CampusData data;

	SoapCall(String namespace, String method, Map<String, String> params, String host,
			String path, CampusData data) {
		this.namespace = namespace;
		this.method = method;
		this.params = params;
		this.host = host;
		this.path = path;
		this.data = data;
	}

	/** The parameter's text, or "" when the call does not carry it. */
	public String param(String name) {
		String value = params.get(name);
		return value == null ? "" : value;
	}

	/** http://host:port of this server, as the app reached it. */
	public String baseUrl() {
		return "http://" + host;
	}

	/**
	 * Decodes a parameter that the app encoded with CryptUtil.encrypt(plain, key): Base64 of
	 * AES/ECB/PKCS5Padding with the AES key = MD5 of key's UTF-8 bytes.
	 */
	public static String decrypt(String value, String key) throws Exception {
		byte[] aesKey = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
		byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(value.trim()));
		return new String(plain, StandardCharsets.UTF_8);
	}
}
