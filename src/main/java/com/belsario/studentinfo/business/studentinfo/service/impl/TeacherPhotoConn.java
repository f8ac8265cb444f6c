/*
 * Fetches a teacher photo from TeacherPhotosSearch and delivers it as a Bitmap through the
 * onTeacherPhoto methods of a StudentCallback. One constructor uses the stored user key under
 * _sid, and the other uses a given sid under sid. Both encrypt the value and its strKey signature
 * with apptoken, add apptoken unencrypted, and call executeWithContext. handleResult decodes the
 * Base64 reply with decodeBase64, converts the bytes with toBitmap and passes the result to
 * onTeacherPhotoResponse.
 */
package com.belsario.studentinfo.business.studentinfo.service.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.studentinfo.business.studentinfo.service.StudentCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

/**
 * 教师照片
 */
public class TeacherPhotoConn extends SoapRequest {

	/**
	 * Assigned before the request call in both constructors.
	 */
	private StudentCallback callback;

	public TeacherPhotoConn(Context context,StudentCallback callback,String ak,String apptoken) {
		this.callback = callback;
		//获取登录信息
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();

		// The stored user key, sent as _sid and signed as strKey.
		String sid = UserInfoData.initInstance(context).getUserKey();
		
		String id = "TeacherPhotosSearch";
		String[] ids = id.split(",");
		// sid is replaced only when id splits into two or more comma parts, by the setting named
		// by the second part.
		if (ids != null  && ids.length >1){
			String type = ids[0];
			String name = ids[1];
			sid = UserInfoData.getInstance().getSettingValue(name);
		}
		
		try {
			// No count pair is sent for photos. If encryption or signing throws, only the earlier
			// pairs are sent.
			nvp.add(new NameValuePair("_sid",CryptUtil.encrypt(sid,apptoken)));
			String strKey = UserInfoData.initInstance(context).signWithSecret(sid);
			nvp.add(new NameValuePair("strKey",CryptUtil.encrypt(strKey,apptoken)));
			nvp.add(new NameValuePair("apptoken",apptoken));
		} catch (Exception e) {
			e.printStackTrace();
		}

		Logger.log("GetTeacherPhotoConn", "sid = ***");
		executeWithContext("http://service.campus.example/", "TeacherPhotosSearch", ak,nvp,context);
	}

	/** 他人（工号 sid）的照片 */
	public TeacherPhotoConn(Context context,StudentCallback callback,String ak,String sid,String apptoken) {
		this.callback = callback;
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();

		try {
			// sid comes from the caller and is sent under the name sid, not _sid.
			nvp.add(new NameValuePair("sid",CryptUtil.encrypt(sid,apptoken)));
			String strKey = UserInfoData.initInstance(context).signWithSecret(sid);
			nvp.add(new NameValuePair("strKey",CryptUtil.encrypt(strKey,apptoken)));
			nvp.add(new NameValuePair("apptoken",apptoken));
		} catch (Exception e) {
			e.printStackTrace();
		}

		Logger.log("GetTeacherPhotoConn", "sid = ***");
		executeWithContext("http://service.campus.example/", "TeacherPhotosSearch", ak,nvp,context);
	}

	/**
	 * Returns null for an empty array. decodeByteArray also returns null for bytes it cannot
	 * decode, so callers may receive null.
	 */
	private Bitmap toBitmap(byte[] imageData) {
		if (imageData.length != 0) {
			Bitmap myBitmap = BitmapFactory.decodeByteArray(imageData, 0,	        //返回位图
					imageData.length);
			return myBitmap;
		} else {
			return null;
		}
	}

	/**
	 * Uses the platform default charset for the text's bytes; a null input throws
	 * NullPointerException, which the null test in handleResult prevents.
	 */
	public static byte[] decodeBase64(String input) {
		return Base64.decodeBase64(input.getBytes());		//进行解码转换
	}

	@Override
	public void handleResult(String result, boolean hasError) {
		Logger.log("GetTeacherPhotoConn", "response = " + result);
		// A null reply or the 执行错误 text counts as an error even when hasError is false.
		if (hasError || result == null || result.equals("执行错误")) {
			callback.onTeacherPhotoError(ErrorHandler.getErrorMessage(result, hasError));
		} else {
			try {
				//图片的信息给的是base64格式
				byte[] salary = decodeBase64(result);
				// A reply that decodes to no bytes produces a null bitmap, which is still
				// delivered as a response.
				Bitmap bitmap = toBitmap(salary);
				callback.onTeacherPhotoResponse(bitmap);
			} catch (Exception e) {
				// Exceptions from decoding or from the callback go only to ErrorHandler;
				// onTeacherPhotoError is not called.
				ErrorHandler.handleException(e, this);
			}
		}
	}
	
}
