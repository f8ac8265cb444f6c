/*
 * Holds one recommendation as filled by RecommendParser. Each field is copied from the root child
 * element of the same name, and any child absent from the reply leaves its field null.
 */
package com.belsario.business.mh.homepage.model;

/**
 * 推荐信息
 */
public class RecommendInfo {
	private String id;
	private String title;
	private String logoPath;
	private String content;
	private String from;
	private String source;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getLogoPath() {
		return logoPath;
	}
	public void setLogoPath(String logoPath) {
		this.logoPath = logoPath;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getFrom() {
		return from;
	}
	public void setFrom(String from) {
		this.from = from;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
}
