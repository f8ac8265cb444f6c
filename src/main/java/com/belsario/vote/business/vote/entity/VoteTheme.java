/*
 * Fixed pair of a header image address and style color text, both set once in the constructor.
 */
package com.belsario.vote.business.vote.entity;

/**
 * 投票主题：顶部图片地址和主题颜色（"#RRGGBB"）
 */
public class VoteTheme {
	private String url;
	private String style;

	public VoteTheme(String url, String style) {
		this.url = url;
		this.style = style;
	}

	public String getUrl() {
		return url;
	}

	public String getStyle() {
		return style;
	}
}
