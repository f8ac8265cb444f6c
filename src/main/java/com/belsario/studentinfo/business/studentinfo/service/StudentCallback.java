/*
 * Receives the decoded teacher photo, or an error message.
 */
package com.belsario.studentinfo.business.studentinfo.service;

import android.graphics.Bitmap;

/**
 * 教师照片请求回调（TeacherPhoto）
 */
public interface StudentCallback {

	void onTeacherPhotoResponse(Bitmap result);

	void onTeacherPhotoError(String msg);
}
