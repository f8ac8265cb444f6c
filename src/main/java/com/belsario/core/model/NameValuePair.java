/*
 * Immutable name and value pair, fixed at construction; the constructor does not reject nulls.
 */
package com.belsario.core.model;

/**
 * 请求参数：名称和值
 */
public class NameValuePair {

	private String name;
	private String value;

	public NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
