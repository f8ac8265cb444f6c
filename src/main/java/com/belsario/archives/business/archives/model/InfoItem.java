/*
 * Bean for one labelled archive entry; ArchivesParser.document puts the item's name into name and
 * its value element into id.
 */
package com.belsario.archives.business.archives.model;

/**
 * 档案中的一项：name 为标签，id 为其值
 */
public class InfoItem {

	private String name;
	private String id;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
