/*
 * Bean for one person in a department listing, filled by ArchivesParser.persons from id, name,
 * icon and phone child elements. Any missing element leaves its field null. No validation or
 * formatting is applied to the phone or icon text.
 */
package com.belsario.archives.business.archives.model;

/**
 * 人员：工号、姓名、照片地址和电话
 */
public class Person {

	private String id;
	private String name;
	private String icon;
	private String phone;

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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

}
