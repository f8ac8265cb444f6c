/*
 * Holds one schedule entry: title, time, body text, and start and end times. The entry's id is
 * kept in the username field inherited from Credentials, and getId reads it back from there. The
 * no-argument constructor passes empty strings to the full constructor, and the parsers then fill
 * the item through its setters.
 */
package com.belsario.schedule.business.schedule.data;

import com.belsario.core.model.Credentials;

public class ScheduleItem extends Credentials {

	private String title = null;
	private String time = null;
	private String content = null;
	private String startTime = null;
	private String endTime = null;
	
	public ScheduleItem() {
		// Empty strings rather than nulls. ScheduleInfoConnection relies on this when it compares
		// getId() with "" to tell whether a reply held a schedule.
		this("","","","","","");
	}
	
	/**
	 * 构造函数
	 * @param username
	 * @param title
	 * @param time
	 * @param content
	 * @param startTime
	 * @param endTime
	 */
	public ScheduleItem(String username, String title, String time, String content, String startTime, String endTime) {
		super();
		
		setUsername(username);
		this.title = title;
		this.time = time;
		this.content = content;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	/**
	 * The schedule id, kept in the username field
	 */
	public String getId() {
		return getUsername();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	
}
