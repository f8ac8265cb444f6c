/*
 * Category id and display name, both fixed at construction and never changed afterwards.
 */
package com.belsario.notice.business.notice.model;

/**
 * 通知分类：分类编号和名称
 */
public class NoticeType {
	private String id;
	private String name;

	public NoticeType(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
