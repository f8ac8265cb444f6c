/*
 * Adds no fields or behavior; only the type differs from its parent.
 */
package com.belsario.core.model;

/**
 * SOAP请求参数，与NameValuePair相同
 */
public class SoapParam extends NameValuePair {

	public SoapParam(String name, String value) {
		super(name, value);
	}
}
