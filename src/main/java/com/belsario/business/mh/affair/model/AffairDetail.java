/*
 * Holds one affair from the to-do or done lists, and the detail that getTableInfo returns, as
 * plain strings plus a raw list of form items. Several members are second names for one field.
 * setTableName and setTablename fill tablename, setFieldList fills items, and getDraftTime,
 * getWriter and getType read time, qcr and lx. Nothing is validated or converted.
 */
package com.belsario.business.mh.affair.model;

import java.util.List;

/**
 * <p>Title: 事务</p>
 * <p>Description: 待办/已办列表中的一条事务，以及getTableInfo返回的事务详情（表单项和附件）。
 * 待办、已办和校务审批共用此类。</p>
 */
public class AffairDetail {
	private String id;
	private String title;
	private String time;
	private String qcr;
	private String lx;
	private String tablename;
	private String zid;
	private String ftfs;
	private String ftzd;
	/**
	 * A raw List of AffairDetailItem, null until setItems or setFieldList runs; attachment items
	 * come after the form items.
	 */
	private List items;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/** 起草时间 */
	public String getDraftTime() {
		return time;
	}

	public void setQcr(String qcr) {
		this.qcr = qcr;
	}

	/** 起草人 */
	public String getWriter() {
		return qcr;
	}

	public void setLx(String lx) {
		this.lx = lx;
	}

	/** 事务类型 */
	public String getType() {
		return lx;
	}

	public void setTablename(String tablename) {
		this.tablename = tablename;
	}

	/**
	 * Same field as setTablename, so either setter name fills it and getTableName reads it back.
	 */
	public void setTableName(String tableName) {
		setTablename(tableName);
	}

	public String getTableName() {
		return tablename;
	}

	public String getZid() {
		return zid;
	}

	public void setZid(String zid) {
		this.zid = zid;
	}

	public String getFtfs() {
		return ftfs;
	}

	public void setFtfs(String ftfs) {
		this.ftfs = ftfs;
	}

	public String getFtzd() {
		return ftzd;
	}

	public void setFtzd(String ftzd) {
		this.ftzd = ftzd;
	}

	/** 表单项（AffairDetailItem），附件项在最后 */
	public List getItems() {
		return items;
	}

	public void setItems(List items) {
		this.items = items;
	}

	/**
	 * Stores the list reference itself, so later changes to it show through getItems.
	 */
	public void setFieldList(List fieldList) {
		setItems(fieldList);
	}
}
