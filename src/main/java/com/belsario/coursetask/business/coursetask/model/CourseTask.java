/*
 * Serializable bean for one course task, with fields filled by the parsers through the setters. It
 * can also start the two syllabus requests for itself. Each of these uses the stored courseCode as
 * the code to send and takes the app token from the application context. The request objects are
 * created and not kept, so the results arrive only through the callback passed in.
 */
package com.belsario.coursetask.business.coursetask.model;

import android.content.Context;

import com.belsario.core.util.AppConfig;
import com.belsario.coursetask.business.coursetask.listener.request.CourseJxdgRequest;
import com.belsario.coursetask.business.coursetask.listener.request.CourseJxdgTextRequest;

import java.io.Serializable;

public class CourseTask implements Serializable {
    private String id;// 课程id
    private String courseName;//课程名称
    private String credit;// 学分
    private String courseCode;// 课程代码
    private String hours;// 周课时
    private String weeks;// 持续周数
    private String totalHours;// 总学时
    private String assessmentMode;// 考核方式
    private String courseType;// 课程性质
    private String college;// 开课学院
    /**
     * Defaults to an empty string, while every other field starts as null until a setter runs.
     */
    private String optionalFlag = "";// 是否选修课
    
    
    public String getOptionalFlag() {
		return optionalFlag;
	}

    // 请求服务器标记
    private String requestTag = "";

    /**
     * 获取课堂大纲List(文本类型)
     * 
     * @param listener
     * @param context
     * @param courseID
     *            课程id
     */
    public void requestSyllabusText(CourseTextCallback listener, Context context,
            String courseID) {
        // courseCode should be set first, for example by CourseTaskParser; the courseID argument
        // is only passed as the request tag, not as the code that is sent.
        requestTag = courseID;
        new CourseJxdgTextRequest(listener, context, courseCode,
                courseID, AppConfig.getAppToken(context.getApplicationContext()));
    }

    /**
     * 获取课堂大纲基本信息
     * 
     * @param listener
     * @param context
     * @param courseID
     *            课程id
     */
    public void requestSyllabusInfo(CourseInfoCallback listener, Context context,
            String courseID) {
        requestTag = courseID;
        // Same flow as the text request: the stored courseCode is what the server receives, and
        // the result goes to the CourseInfoCallback.
        new CourseJxdgRequest(listener, context, courseCode,
                courseID, AppConfig.getAppToken(context.getApplicationContext()));

    }

    public void setOptionalFlag(String optionalFlag) {
		this.optionalFlag = optionalFlag;
	}

    public String getCollege() {
		return college;
	}

	public void setCollege(String college) {
		this.college = college;
	}

    public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public String getHours() {
		return hours;
	}

	public void setHours(String hours) {
		this.hours = hours;
	}

	public String getWeeks() {
		return weeks;
	}

	public void setWeeks(String weeks) {
		this.weeks = weeks;
	}

	public String getTotalHours() {
		return totalHours;
	}

	public void setTotalHours(String totalHours) {
		this.totalHours = totalHours;
	}

	public String getAssessmentMode() {
		return assessmentMode;
	}

	public void setAssessmentMode(String assessmentMode) {
		this.assessmentMode = assessmentMode;
	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}
}
