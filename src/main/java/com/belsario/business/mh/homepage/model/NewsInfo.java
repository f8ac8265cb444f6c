/*
 * Holds one news item, filled in one of two ways. HomePageNewsParser sets the list fields: id,
 * time, title, logo, author as data source, introduction and url. NewsInfoParser sets the detail
 * fields: id, title, logo, HTML content, time and data source. As a result, content is null in
 * list items, and introduce and url are null in detail items.
 */
package com.belsario.business.mh.homepage.model;

/**
 * 一条资讯：列表中的一行，或详细页的内容
 */
public class NewsInfo {
	private String id;
	private String title;
	private String time;
	private String introduce;
	private String logoPath;
	private String url;
	private String content;
	/**
	 * NewsInfoParser turns a missing dataSource into an empty string, while the list parser leaves
	 * a missing author null.
	 */
	private String dataSource;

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
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getIntroduce() {
		return introduce;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public String getLogoPath() {
		return logoPath;
	}
	public void setLogoPath(String logoPath) {
		this.logoPath = logoPath;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/** 来源（列表中为作者） */
	public String getDataSource() {
		return dataSource;
	}
	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}
}
