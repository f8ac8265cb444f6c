/*
 * Abstract activity that fetches a student's or a teacher's profile and photo from the server's
 * EducationalPortXMLService endpoint and hands the results to abstract display hooks that a
 * concrete page implements. readIntent must run before loadPhoto and loadStudentInfo, because the
 * flags and ids it sets decide which record and which connection class is requested. When neither
 * intent extra is present, the logged-in user's role from contextUtil decides instead. This
 * instance is passed to every connection and also implements the callback interfaces whose methods
 * receive the results. On a profile response the name and pinyin rows are moved out of the basic
 * fields into the fields here, and the remaining rows go to the show methods.
 */
package com.belsario.studentinfo.business.studentinfo.controller;

import android.content.Intent;
import android.graphics.Bitmap;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.studentinfo.business.studentinfo.model.ErrorResult;
import com.belsario.studentinfo.business.studentinfo.model.KeyValue;
import com.belsario.studentinfo.business.studentinfo.model.PhotoResult;
import com.belsario.studentinfo.business.studentinfo.model.SchoolRollResult;
import com.belsario.studentinfo.business.studentinfo.model.StudentFieldGroups;
import com.belsario.studentinfo.business.studentinfo.model.TeacherFieldGroups;
import com.belsario.studentinfo.business.studentinfo.service.ErrorCallback;
import com.belsario.studentinfo.business.studentinfo.service.ImageCallback;
import com.belsario.studentinfo.business.studentinfo.service.ListCallback;
import com.belsario.studentinfo.business.studentinfo.service.PhotoCallback;
import com.belsario.studentinfo.business.studentinfo.service.ResultCallback;
import com.belsario.studentinfo.business.studentinfo.service.StudentCallback;
import com.belsario.studentinfo.business.studentinfo.service.TeacherCallback;
import com.belsario.studentinfo.business.studentinfo.service.impl.StudentChangedConn;
import com.belsario.studentinfo.business.studentinfo.service.impl.StudentInfoConn;
import com.belsario.studentinfo.business.studentinfo.service.impl.StudentPhotoConn;
import com.belsario.studentinfo.business.studentinfo.service.impl.StudentPunishmentConn;
import com.belsario.studentinfo.business.studentinfo.service.impl.StudentRewardConn;
import com.belsario.studentinfo.business.studentinfo.service.impl.TeacherInfoConn;
import com.belsario.studentinfo.business.studentinfo.service.impl.TeacherPhotoConn;

import java.util.List;

/**
 * @Title: StudentInfoFun.java
 * @Package com.belsario.studentinfo.business.studentinfo.controller
 * @Description: 学生/教师信息模块的类
 * 
 */
public abstract class StudentInfoFun extends AppBaseActivity implements
		ListCallback, PhotoCallback, ImageCallback, ErrorCallback,
		ResultCallback, TeacherCallback, StudentCallback {

	// 存放学生个人信息
	private StudentFieldGroups studentInfoResult = null;

	// 存放老师信息
	private TeacherFieldGroups teacherInfoResult = null;

	// 学生姓名
	private String studentName = "";

	// 老师姓名
	private String teacherName = "";

	// 姓名拼音
	private String pinyinName = "";

	/**
	 * Set by readIntent from the "kts" and "kss" intent extras. At most one of the two becomes
	 * true, and kts wins when both extras are present.
	 */
	protected boolean hasKts = false;
	protected boolean hasKss = false;
	/**
	 * After readIntent these hold the raw extras and may be null, so each is only meaningful while
	 * its matching has-flag is true.
	 */
	protected String ktsId = "";
	protected String kssId = "";

	/**
	 * @Description 构造方法
	 * 
	 */
	public StudentInfoFun() {
		super();
		addView(this);
	}

	/**
	 * @Description 显示加载画面
	 * 
	 */
	public abstract void showLoading();

	/**
	 * @Description 显示头像
	 * 
	 * @param bitmap
	 *            头像图片
	 */
	public abstract void showPhoto(Bitmap bitmap);

	/**
	 * @Description 获取到学生异动信息
	 */
	@Override
	public void onStudentChangedResponse(PhotoResult result) {

	}

	/**
	 * @Description 获取到学生个人信息
	 */
	@Override
	public void onStudentInfoResponse(StudentFieldGroups result) {
		hideLoading();
		studentInfoResult = result;
		// Walks from last to first so that removing the current element does not shift indices
		// still to be visited. For example, with rows [学号, 姓名, 姓名拼音], index 2 is removed and then
		// index 1, leaving only [学号].
		for (int i = result.getBasicFields().size() - 1; i >= 0; i--) {
			Logger.log("getStudentInfoResponse", "获取个人信息 name ="
					+ ((KeyValue) result.getBasicFields().get(i)).getKey() + "=");
			if (((KeyValue) result.getBasicFields().get(i)).getKey().equals("姓名")) {
				setStudentName(((KeyValue) result.getBasicFields().get(i)).getValue());
				// studentInfoResult is the same object as result, so this removal also shortens
				// result.getBasicFields(). That is why the list later passed to showPrivateInfo no
				// longer contains the name rows.
				studentInfoResult.getBasicFields().remove(i);
			} else if (((KeyValue) result.getBasicFields().get(i)).getKey().equals("姓名拼音")) {
				setPinyinName(((KeyValue) result.getBasicFields().get(i)).getValue());
				studentInfoResult.getBasicFields().remove(i);
			}
		}
		// The name and pinyin are stored by the loop before these calls, so showSchoolRoll can
		// read them through getStudentName and getPinyinName.
		showPrivateInfo(result.getBasicFields());
		showSchoolRoll(result.getOtherFields());
		// Three follow-up requests (reward, punishment, changed) start only after the profile has
		// arrived. They use the logged-in user's id from AppConfig regardless of kssId, and their
		// response callbacks here have empty bodies.
		new StudentRewardConn(this, this, String.valueOf(
				ServerConfig.getServerUrl(this))
				+ "/zftal-mobile/webservice/jw/EducationalPortXMLService",
				AppConfig.getUserId(getApplicationContext()));
		new StudentPunishmentConn(this, this, String.valueOf(
				ServerConfig.getServerUrl(this))
				+ "/zftal-mobile/webservice/jw/EducationalPortXMLService",
				AppConfig.getUserId(getApplicationContext()));

		new StudentChangedConn(
				this,
				this,
				 String.valueOf(
							ServerConfig.getServerUrl(this))
							+ "/zftal-mobile/webservice/jw/EducationalPortXMLService",
				 AppConfig.getUserId(getApplicationContext()));

	}

	/**
	 * @Description 获取到学生奖励信息
	 */
	@Override
	public void onStudentRewardResponse(SchoolRollResult result) {
	}

	/**
	 * @Description 获取到学生处分信息
	 */
	@Override
	public void onStudentPunishmentResponse(ErrorResult result) {
	}

	/**
	 * @Description 获取到教师个人信息
	 */
	@Override
	public void onTeacherInfoResponse(TeacherFieldGroups result) {
		hideLoading();
		teacherInfoResult = result;
		// Same backward filtering as the student response, but the remaining rows go to
		// showTeacherDetails and showBasicInfo and no further requests are started.
		for (int i = result.getBasicFields().size() - 1; i >= 0; i--) {
			Logger.log("getTeacherInfoResponse", "获取个人信息 name ="
					+ ((KeyValue) result.getBasicFields().get(i)).getKey() + "=");
			if (((KeyValue) result.getBasicFields().get(i)).getKey().equals("姓名")) {
				setTeacherName(((KeyValue) result.getBasicFields().get(i)).getValue());
				teacherInfoResult.getBasicFields().remove(i);
			} else if (((KeyValue) result.getBasicFields().get(i)).getKey().equals("姓名拼音")) {
				setPinyinName(((KeyValue) result.getBasicFields().get(i)).getValue());
				teacherInfoResult.getBasicFields().remove(i);
			}
		}
		// showTeacherDetails reads the teacher name and pinyin set by the loop above, so it must
		// run after the loop.
		showTeacherDetails(result.getOtherFields());
		showBasicInfo(result.getBasicFields());
	}

	/**
	 * @Description 设置学生姓名
	 * @param name
	 */
	public void setStudentName(String name) {
		this.studentName = name;
	}

	/**
	 * @Description 显示个人信息
	 * 
	 * @param rows
	 *            要显示的内容
	 */
	public abstract void showPrivateInfo(List rows);

	/**
	 * @Description 隐藏加载画面
	 * 
	 */
	public abstract void hideLoading();

	/**
	 * @Description 加载图片的回调方法
	 * 
	 * @param bitmap
	 * 
	 */
	@Override
	public void onStudentPhotoResponse(Bitmap bitmap) {
		showPhoto(bitmap);
	}

	/**
	 * @Description 设置教师姓名
	 * @param name
	 */
	public void setTeacherName(String name) {
		this.teacherName = name;
	}

	/**
	 * @Description 显示教师信息
	 * 
	 * @param rows
	 *            要显示的内容
	 */
	public abstract void showTeacherDetails(List rows);

	/**
	 * @Description 后退
	 * 
	 */
	public void back() {
		backView();
	}

	/**
	 * @Description 显示加载错误
	 * 
	 */

	public abstract void showLoadError();

	/**
	 * @Description 加载图片的回调方法
	 */
	@Override
	public void onTeacherPhotoResponse(Bitmap bitmap) {
		showPhoto(bitmap);
	}

	/**
	 * @Description 设置拼音名称
	 * @param name
	 */
	public void setPinyinName(String name) {
		this.pinyinName = name;
	}

	/**
	 * @Description 显示学籍
	 * 
	 * @param rows
	 *            要显示的内容
	 */
	public abstract void showSchoolRoll(List rows);

	/**
	 * @Description 加载失败的回调方法
	 * @param string
	 */
	@Override
	public void onStudentInfoError(String string) {
		showLoadError();
	}

	/**
	 * @Description 显示默认头像
	 * 
	 */
	public abstract void showDefaultPhoto();

	/**
	 * @Description 显示基本信息
	 * 
	 * @param rows
	 *            要显示的内容
	 */
	public abstract void showBasicInfo(List rows);

	protected void readIntent() {
		// Both flags are reset first so that a repeated call cannot keep a choice made from an
		// earlier intent.
		hasKts = false;
		hasKss = false;
		Intent intent = getIntent();
		if (intent != null) {
			ktsId = intent.getStringExtra("kts");
			kssId = intent.getStringExtra("kss");
			// kts takes precedence: when both extras are set only hasKts becomes true, although
			// kssId still holds its value.
			if (ktsId != null) {
				hasKts = true;
			} else if (kssId != null) {
				hasKss = true;
			}
		}
	}

	@Override
	public void onTeacherInfoError(String string) {
		showLoadError();
	}

	/**
	 * @Description 加载个人信息
	 */
	protected void loadStudentInfo() {
		// Shows the loading screen before any request. The response callbacks hide it, and the
		// error callbacks turn it into an error message.
		showLoading();
		String url = null;
		url = String.valueOf(ServerConfig.getServerUrl(this))
				+ "/zftal-mobile/webservice/jw/EducationalPortXMLService";

		// Choice order is an explicit student id, then an explicit teacher id, then the logged-in
		// user's own record chosen by role.
		if (hasKss) {
			new StudentInfoConn(this, this, url, kssId, AppConfig.getUserId(this.getApplicationContext()));
		} else if (hasKts) {
			new TeacherInfoConn(this, this, url, ktsId, AppConfig.getUserId(this.getApplicationContext()));
		} else if (contextUtil.isStudent()) {
			new StudentInfoConn(this, this, url, AppConfig.getUserId(this
					.getApplicationContext()));
		} else {
			new TeacherInfoConn(this, this, url, AppConfig.getUserId(this
					.getApplicationContext()));
		}
	}

	/**
	 * Unlike the info error callbacks, this leaves the loading screen untouched and only falls
	 * back to the default picture.
	 */
	@Override
	public void onStudentPhotoError(String string) {
		showDefaultPhoto();
	}

	/**
	 * @Description 加载头像
	 */
	protected void loadPhoto() {
		String url = String.valueOf(ServerConfig.getServerUrl(this))
				+ "/zftal-mobile/webservice/jw/EducationalPortXMLService";
		// Same choice order as loadStudentInfo; no loading screen is shown for the photo.
		if (hasKss) {
			new StudentPhotoConn(this, this, url, kssId, AppConfig
					.getUserId(this.getApplicationContext()));
		} else if (hasKts) {
			new TeacherPhotoConn(this, this, url, ktsId, AppConfig.getUserId(this.getApplicationContext()));
		} else if (contextUtil.isStudent()) {
			// This call passes the user id second and the url last, unlike the other
			// StudentPhotoConn call, so a different constructor overload is used.
			new StudentPhotoConn(this, AppConfig.getUserId(this
					.getApplicationContext()), this, url);
		} else {
			new TeacherPhotoConn(this, this, url, AppConfig.getUserId(this
					.getApplicationContext()));
		}
	}

	@Override
	public void onTeacherPhotoError(String string) {
		// A failed teacher-photo request only resets the photo to the default picture; the loading
		// screen is left as it is.
		showDefaultPhoto();
	}

	/**
	 * @Description 重新加载
	 * 
	 */
	protected void reload() {
		// Only the profile is requested again; the photo is not reloaded.
		loadStudentInfo();
	}

	/**
	 * Errors from the reward, punishment and changed requests are ignored, matching their empty
	 * response callbacks.
	 */
	@Override
	public void onStudentRewardError(String string) {

	}

	/**
	 * @Description 获取学生姓名
	 */
	public String getStudentName() {
		return studentName;
	}

	@Override
	public void onStudentPunishmentError(String string) {

	}

	/**
	 * @Description 获取教师姓名
	 */
	public String getTeacherName() {
		return teacherName;
	}

	@Override
	public void onStudentChangedError(String string) {

	}

	/**
	 * @Description 获取拼音姓名
	 */
	public String getPinyinName() {
		return pinyinName;
	}

}
