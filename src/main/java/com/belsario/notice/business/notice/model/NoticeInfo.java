/*
 * Serializable holder for one notice, either a list row or a detail. The parsers fill it. Every
 * string field starts as "", so unset fields read as empty text rather than null.
 */
package com.belsario.notice.business.notice.model;

import java.io.Serializable;

/**
 * 通知公告：列表中的一条或详情
 */
public class NoticeInfo implements Serializable {
	private String id = "";
	private String title = "";
	private String source = "";
	private String sendDate = "";
	private String content = "";
	/**
	 * Set only by parseNoticeList, when the isnew element is exactly "1".
	 */
	private boolean isNew = false;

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

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}
}
