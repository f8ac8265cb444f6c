/*
 * Holds one student status-change record as plain strings that are set one by one; no getters are
 * declared. Every field starts as "", so an unset field is empty rather than null. The fields pair
 * up to describe the placement before and after the change: college, department, major, length of
 * schooling, class, status and grade.
 */
package com.belsario.studentinfo.business.studentinfo.model;

/**
 * 学生异动信息（StudentChangedSearch 的一行，StudentInfoParser 填写）
 */
public class PhotoResult {
	private String studentNumber = ""; // 学号
	private String schoolYear = ""; // 学年
	private String name = ""; // 姓名
	private String gender = ""; // 性别
	private String documentNumber = ""; // 处理文号
	private String changeType = ""; // 异动类别
	private String changeReason = ""; // 异动原因
	private String changeTime = ""; // 异动时间
	private String changeNote = ""; // 异动说明
	private String term = ""; // 学期
	/**
	 * The before* fields here and the after* fields below mirror each other one for one; a new
	 * placement attribute needs both halves.
	 */
	private String beforeCollege = ""; // 异动前学院
	private String beforeDepartment = ""; // 异动前系
	private String beforeMajor = ""; // 异动前专业
	private String beforeSchoolLength = ""; // 异动前学制
	private String beforeClass = ""; // 异动前行政班
	private String beforeStatus = ""; // 异动前学籍状态
	private String beforeGrade = ""; // 异动前所在年级
	private String afterCollege = ""; // 异动后学院
	private String afterDepartment = ""; // 异动后系
	private String afterMajor = ""; // 异动后专业
	private String afterSchoolLength = ""; // 异动后学制
	private String afterClass = ""; // 异动后行政班
	private String afterStatus = ""; // 异动后学籍状态
	private String afterGrade = ""; // 异动后所在年级

	/**
	 * Each setter stores its argument as given, including null, which replaces the empty default.
	 */
	public void setStudentNumber(String studentNumber) {
		this.studentNumber = studentNumber;
	}

	public void setSchoolYear(String schoolYear) {
		this.schoolYear = schoolYear;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setDocumentNumber(String documentNumber) {
		this.documentNumber = documentNumber;
	}

	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}

	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}

	public void setChangeTime(String changeTime) {
		this.changeTime = changeTime;
	}

	public void setChangeNote(String changeNote) {
		this.changeNote = changeNote;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	public void setBeforeCollege(String beforeCollege) {
		this.beforeCollege = beforeCollege;
	}

	public void setBeforeDepartment(String beforeDepartment) {
		this.beforeDepartment = beforeDepartment;
	}

	public void setBeforeMajor(String beforeMajor) {
		this.beforeMajor = beforeMajor;
	}

	public void setBeforeSchoolLength(String beforeSchoolLength) {
		this.beforeSchoolLength = beforeSchoolLength;
	}

	public void setBeforeClass(String beforeClass) {
		this.beforeClass = beforeClass;
	}

	public void setBeforeStatus(String beforeStatus) {
		this.beforeStatus = beforeStatus;
	}

	public void setBeforeGrade(String beforeGrade) {
		this.beforeGrade = beforeGrade;
	}

	public void setAfterCollege(String afterCollege) {
		this.afterCollege = afterCollege;
	}

	public void setAfterDepartment(String afterDepartment) {
		this.afterDepartment = afterDepartment;
	}

	public void setAfterMajor(String afterMajor) {
		this.afterMajor = afterMajor;
	}

	public void setAfterSchoolLength(String afterSchoolLength) {
		this.afterSchoolLength = afterSchoolLength;
	}

	public void setAfterClass(String afterClass) {
		this.afterClass = afterClass;
	}

	public void setAfterStatus(String afterStatus) {
		this.afterStatus = afterStatus;
	}

	public void setAfterGrade(String afterGrade) {
		this.afterGrade = afterGrade;
	}
}
