/*
 * Bean for one department whose archives may be browsed, filled by ArchivesParser.departments from
 * its id and name elements.
 */
package com.belsario.archives.business.archives.model;

/**
 * 可浏览档案的部门
 */
public class ArchivesDp {

	private String id;
	private String name;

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

}
