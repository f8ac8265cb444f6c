/*
 * Plain holder for one arrangement row: twelve String fields, each with a getter, a setter and a
 * "" default. TeacherSuperviseParser fills every field. It takes course code, time and seat number
 * from required elements and turns any other missing element into "", so parsed records have no
 * null fields. ExamArrangeAdapter copies ten of the fields into a list row, all but course code
 * and seat number.
 */
package com.belsario.examarrange.business.examarrange.model;

/**
 * One row of a teacher's supervision list (class exams, invigilation or chief patrol). Fields start
 * as "" so the duplicate check in ExamarrangeFun can compare them.
 */
public class ExamArrangeRecord {
	/**
	 * ExamArrangeAdapter does not display this field; it is one of the three fields the parser
	 * requires, with courseTime and seatNo.
	 */
	private String courseCode = ""; // 课程代码
	private String courseName = ""; // 课程名称
	private String courseTime = ""; // 考试时间
	private String place = ""; // 考试地点
	private String seatNo = ""; // 座位号
	private String className = ""; // 班级名称
	private String examineeCount = ""; // 考试人数
	private String teacher = ""; // 任课教师
	private String college = ""; // 开课学院
	private String chiefPatrol = ""; // 主巡考教师
	private String deputyPatrol = ""; // 副巡考教师
	private String invigilator = ""; // 监考教师

	public String getCourseCode() {
		return courseCode;
	}
	/**
	 * Setters store the argument as given, with no null check, so a null argument replaces the ""
	 * default; the same holds for every setter below.
	 */
	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}
	public String getCourseName() {
		return courseName;
	}
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
	public String getCourseTime() {
		return courseTime;
	}
	public void setCourseTime(String courseTime) {
		this.courseTime = courseTime;
	}
	public String getPlace() {
		return place;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	public String getSeatNo() {
		return seatNo;
	}
	public void setSeatNo(String seatNo) {
		this.seatNo = seatNo;
	}
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public String getExamineeCount() {
		return examineeCount;
	}
	public void setExamineeCount(String examineeCount) {
		this.examineeCount = examineeCount;
	}
	public String getTeacher() {
		return teacher;
	}
	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}
	public String getCollege() {
		return college;
	}
	public void setCollege(String college) {
		this.college = college;
	}
	public String getChiefPatrol() {
		return chiefPatrol;
	}
	public void setChiefPatrol(String chiefPatrol) {
		this.chiefPatrol = chiefPatrol;
	}
	public String getDeputyPatrol() {
		return deputyPatrol;
	}
	public void setDeputyPatrol(String deputyPatrol) {
		this.deputyPatrol = deputyPatrol;
	}
	public String getInvigilator() {
		return invigilator;
	}
	public void setInvigilator(String invigilator) {
		this.invigilator = invigilator;
	}
}
