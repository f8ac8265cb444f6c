package com.belsario.core.util;

/**
 * 图片下载器
 */
public interface PhotoDownloader {

	/**
	 * 下载设置的图片，每张完成后回调listener
	 */
	void download(PhotoDownloadListener listener);
}
