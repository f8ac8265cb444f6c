/*
 * Holds one exam row parsed from the server: course name, exam time, teacher name, seat number and
 * a type string. The controller reads that type with Integer.parseInt to choose the tab, so it
 * must be a tab number such as "1". String fields start as empty strings, not null.
 */
package com.belsario.examarrange.business.examarrange.model;

public class ExamArrangeInfo {
	private String courseName = ""; // 课程名称
	private String examTime = ""; // 考试时间
	private String teacherName = ""; // 教师名称
	private String seatNo = ""; // 座位号
	private String type = ""; //考试类型
	private boolean enabled;
	
	public String getCourseName() {
		return courseName;
	}
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
	public String getExamTime() {
		return examTime;
	}
	public void setExamTime(String examTime) {
		this.examTime = examTime;
	}
	public String getTeacherName() {
		return teacherName;
	}
	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}
	public String getSeatNo() {
		return seatNo;
	}
	public void setSeatNo(String seatNo) {
		this.seatNo = seatNo;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public boolean isEnabled() {
		return enabled;
	}
}
