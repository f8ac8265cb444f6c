/*
 * Carries one course score. The list parser sets term, id, name, score, credit and the combined
 * year. The detail parser sets course number, character, teacher and the detail pairs. Every
 * string field starts as "", so the match methods can call equals on their own fields unless a
 * setter has stored null.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩条目：列表解析器填写学年、学期、名称、成绩、学分和id，详情解析器填写课程代码、性质、教师和明细。
 */
public class ScoreItem {
	private String id = "";
	private String xn = "";
	private String xq = "";
	private String name = "";
	private String score = "";
	private String credit = "";
	/**
	 * Holds xn and xq joined by a hyphen, set by the list parser; matchesCourse compares it.
	 */
	private String year = "";
	private String courseNumber = "";
	private String courseCharacter = "";
	private String teacher = "";
	/**
	 * Raw list of ScoreDetailItem in addDetail order; getDetails returns this same list, so a
	 * caller's changes to it change the item.
	 */
	private List details = new ArrayList();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getXn() {
		return xn;
	}

	public void setXn(String xn) {
		this.xn = xn;
	}

	public String getXq() {
		return xq;
	}

	public void setXq(String xq) {
		this.xq = xq;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 搜索提示显示的文字，即课程名称
	 */
	public String getTitle() {
		return name;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	/**
	 * 学年学期，形如"2012-2013-1"
	 */
	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getCourseNumber() {
		return courseNumber;
	}

	public void setCourseNumber(String courseNumber) {
		this.courseNumber = courseNumber;
	}

	public String getCourseCharacter() {
		return courseCharacter;
	}

	public void setCourseCharacter(String courseCharacter) {
		this.courseCharacter = courseCharacter;
	}

	public String getTeacher() {
		return teacher;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	/**
	 * 成绩明细，ScoreDetailItem列表
	 */
	public List getDetails() {
		return details;
	}

	public void addDetail(ScoreDetailItem detail) {
		details.add(detail);
	}

	/**
	 * 同一学年同一学期
	 */
	public boolean matchesSemester(ScoreItem item) {
		// The argument must be non-null; a null xn or xq in the argument makes equals return
		// false.
		return xn.equals(item.getXn()) && xq.equals(item.getXq());
	}

	/**
	 * 同一门课程：id、名称和学年学期都相同
	 */
	public boolean matchesCourse(ScoreItem item) {
		// All three must match, so the same id in two different terms counts as two courses.
		return id.equals(item.getId()) && name.equals(item.getName()) && year.equals(item.getYear());
	}
}
