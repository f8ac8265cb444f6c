/*
 * A serializable contact record whose fields are filled through setters, mostly by the XML
 * parsers. A single shared instance from getInstance carries updateTime, which starts as "".
 */
package com.belsario.contact.business.contact.model;

import java.io.Serializable;

/**
 * 通讯录联系人。getInstance() 保存上次同步时间，列表请求以 updatetime 发送（空表示取全部）
 */
public class ContactInfo implements Serializable {

	/**
	 * Created lazily on the first getInstance call and kept for the life of the process.
	 */
	private static ContactInfo instance;

	/**
	 * Initialised to "" rather than null, so the shared instance's update time starts empty.
	 */
	private String updateTime = "";
	private String username;
	private String name;
	private String pinyin;
	private String initials;
	private String office;
	private String email;
	private String position;
	private String department;
	private String phone;
	private String mobile;
	private String address;
	private String remark;
	/**
	 * The mobile numbers as parsed, in document order; the parser always sets an array, which may
	 * be empty.
	 */
	private String[] categories;

	/**
	 * The method is synchronized, so concurrent first calls cannot create two instances.
	 */
	public static synchronized ContactInfo getInstance() {
		if (instance == null) {
			instance = new ContactInfo();
		}
		return instance;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getInitials() {
		return initials;
	}

	public void setInitials(String initials) {
		this.initials = initials;
	}

	public String getOffice() {
		return office;
	}

	public void setOffice(String office) {
		this.office = office;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String[] getCategories() {
		return categories;
	}

	public void setCategories(String[] categories) {
		this.categories = categories;
	}
}
