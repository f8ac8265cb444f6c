/*
 * Plain holder for one app-center service type: its display name and code, as strings stored
 * unchanged.
 */
package com.belsario.business.mh.appcenter.model;

/**
 * 应用中心的一种服务类型：名称与编码
 */
public class SystemInfo {
	private String name;
	private String code;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
}
