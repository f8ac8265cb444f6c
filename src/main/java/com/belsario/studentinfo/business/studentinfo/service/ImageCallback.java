/*
 * Receives the decoded student photo, or an error message.
 */
package com.belsario.studentinfo.business.studentinfo.service;

import android.graphics.Bitmap;

/**
 * 学生照片请求回调（StudentPhoto）
 */
public interface ImageCallback {

	void onStudentPhotoResponse(Bitmap result);

	void onStudentPhotoError(String msg);
}
