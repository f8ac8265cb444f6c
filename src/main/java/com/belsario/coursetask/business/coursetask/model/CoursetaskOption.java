/*
 * Holds the shown name and the submitted value of one search option; both are set only by the
 * constructor.
 */
package com.belsario.coursetask.business.coursetask.model;

/**
 * 查询条件选项：显示名称和提交的值（代码）
 */
public class CoursetaskOption {
	private String name;
	private String value;

	public CoursetaskOption(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
