/*
 * Holds one form item of an affair's detail. Each string has two setter spellings, for example
 * setColoum/setColumn and setFileSize/setSize, and both write the same field. The getters return
 * the stored strings unchanged. For attachment items, name, value and size hold the separated ids,
 * names and sizes, and no splitting is done here.
 */
package com.belsario.business.mh.affair.model;

/**
 * <p>Title: 事务表单项</p>
 * <p>Description: getTableInfo中的一个info项；附件项的coloum为"fjinfo"，
 * coloumName为逗号分隔的附件id，coloumValue为'|'分隔的附件名，size为逗号分隔的大小。</p>
 */
public class AffairDetailItem {
	private String xh;
	private String coloum;
	private String coloumName;
	private String coloumValue;
	private String fileSize;

	public String getXh() {
		return xh;
	}

	public void setXh(String xh) {
		this.xh = xh;
	}

	public String getColoum() {
		return coloum;
	}

	public void setColoum(String coloum) {
		this.coloum = coloum;
	}

	/**
	 * Alias of getColoum; both read the same field.
	 */
	public String getColumn() {
		return getColoum();
	}

	public void setColumn(String column) {
		setColoum(column);
	}

	public void setColoumName(String coloumName) {
		this.coloumName = coloumName;
	}

	public void setColumnName(String columnName) {
		setColoumName(columnName);
	}

	/** 字段名称（附件项为附件id） */
	public String getName() {
		return coloumName;
	}

	public void setColoumValue(String coloumValue) {
		this.coloumValue = coloumValue;
	}

	public void setColumnValue(String columnValue) {
		setColoumValue(columnValue);
	}

	/** 字段值，HTML（附件项为附件名） */
	public String getValue() {
		return coloumValue;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public void setSize(String size) {
		setFileSize(size);
	}

	public String getSize() {
		return fileSize;
	}

	/** 是否为附件项 */
	public boolean isAttachment() {
		// Matches case-sensitively, and a null coloum simply gives false.
		return "fjinfo".equals(coloum);
	}
}
