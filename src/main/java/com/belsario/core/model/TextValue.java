/*
 * Holds one settable text value that starts as an empty string.
 */
package com.belsario.core.model;

/**
 * 保存一个文本值
 */
public class TextValue {

	private String text = "";

	public TextValue() {
	}

	public void setText(String text) {
		this.text = text;
	}
}
