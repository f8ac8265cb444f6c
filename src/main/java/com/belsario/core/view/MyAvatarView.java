/*
 * ImageView that shows a bitmap from a crop result and writes avatar bitmaps as JPEG files in the
 * ydxy_avatars directory on external storage. Both methods create the directory as needed and
 * write at full JPEG quality.
 */
package com.belsario.core.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belsario.core.model.UserInfoData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 用户头像
 */
public class MyAvatarView extends ImageView {

	public MyAvatarView(Context context) {
		super(context);
	}

	public MyAvatarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 显示裁剪返回的头像（data 的 extras 里的 "data" 位图），
	 * 并保存为 外部存储/ydxy_avatars/<账号>.jpg 供上传和下次读取
	 */
	public void setCroppedImage(Intent data, MyAvatarView view, Activity activity) {
		// The bitmap goes to the view argument, which need not be this one; with no extras or no
		// "data" bitmap, nothing is shown or saved.
		Bundle extras = data.getExtras();
		Bitmap bitmap = extras == null ? null : (Bitmap) extras.getParcelable("data");
		if (bitmap == null) {
			return;
		}
		view.setImageBitmap(bitmap);
		File dir = new File(Environment.getExternalStorageDirectory() + "/ydxy_avatars");
		// If the directory cannot be made, opening the file below fails with an IOException.
		dir.mkdirs();
		// The file is named after the account from UserInfoData plus .jpg, so a later save for the
		// same account overwrites it.
		File file = new File(dir, UserInfoData.initInstance(activity).getAccount() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 把下载的头像保存为 外部存储/ydxy_avatars/<name>.jpg，下次直接读取
	 */
	public void saveAvatar(Bitmap bitmap, String name) throws IOException {
		// Unlike setCroppedImage, this lets an IOException reach the caller; the stream is still
		// closed in finally.
		File dir = new File(Environment.getExternalStorageDirectory() + "/ydxy_avatars");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name + ".jpg"));
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} finally {
			out.close();
		}
	}
}
