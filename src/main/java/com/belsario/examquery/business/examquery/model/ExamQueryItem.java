/*
 * One exam search result with title, time and position, each defaulting to "".
 */
package com.belsario.examquery.business.examquery.model;

/**
 * 考试查询结果的一行：课程名称、考试时间、考试地点
 */
public class ExamQueryItem {
	private String title = "";
	private String time = "";
	private String position = "";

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
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
}
