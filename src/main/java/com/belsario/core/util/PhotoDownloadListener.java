package com.belsario.core.util;

/**
 * 图片下载回调
 */
public interface PhotoDownloadListener {

	/**
	 * @param pos 图片位置
	 * @param photo 下载的图片，名称为位置
	 */
	void onPhotoDownloaded(int pos, Photo photo);
}
