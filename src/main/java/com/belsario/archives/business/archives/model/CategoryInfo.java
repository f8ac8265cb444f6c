/*
 * Bean for one archive category, filled by ArchivesParser.categories from id, name and icon child
 * elements; any missing element leaves its field null.
 */
package com.belsario.archives.business.archives.model;

/**
 * 档案分类：id、名称和图标地址
 */
public class CategoryInfo {

	private String id;
	private String name;
	private String icon;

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

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

}
