/*
 * Holds one home page column as read from a column element by HomePageTypeParser: id, name, title,
 * type code, column id and address, each kept as the raw string with no checking or conversion.
 */
package com.belsario.business.mh.homepage.model;

/**
 * 首页栏目：名称、标题、类型（"0".."5"，决定嵌入的页面）、栏目id、地址
 */
public class HomePageType {
	private String id;
	private String name;
	private String title;
	/**
	 * Stored exactly as parsed; nothing here checks its value, and a missing element leaves it
	 * null.
	 */
	private String type;
	private String columnId;
	private String url;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getColumnId() {
		return columnId;
	}
	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
