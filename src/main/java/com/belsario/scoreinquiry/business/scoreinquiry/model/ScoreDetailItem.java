/*
 * Holds one name/value pair of a score's details; the detail parser builds one from each detail
 * element's mc and z text.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.model;

/**
 * 成绩明细的一项（名称：值）
 */
public class ScoreDetailItem {
	private String name = "";
	private String value = "";

	public ScoreDetailItem(String name, String value) {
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
