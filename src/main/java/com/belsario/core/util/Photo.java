/*
 * Holds a name and a bitmap with no setters; ImageDownloader fills the name with the image
 * position as text.
 */
package com.belsario.core.util;

import android.graphics.Bitmap;

/**
 * 下载的图片：名称（位置）和位图
 */
public class Photo {

	private String name;
	private Bitmap bitmap;

	public Photo(String name, Bitmap bitmap) {
		this.name = name;
		this.bitmap = bitmap;
	}

	public String getName() {
		return name;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
