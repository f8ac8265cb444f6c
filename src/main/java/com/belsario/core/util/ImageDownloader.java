/*
 * Downloads the bitmaps registered with setImageUrl and reports each one to a
 * PhotoDownloadListener under its position. download picks the thread. Called from a background
 * thread, it works there and calls back there. Called from the main thread, it starts one new
 * thread and posts each callback to the main looper. downloadAll walks the addresses in insertion
 * order, and load fetches and decodes one.
 */
package com.belsario.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按位置下载图片（HttpURLConnection + BitmapFactory）。
 * download在后台线程调用时直接在该线程下载并回调；在主线程调用时另起线程下载，结果回到主线程。
 */
public class ImageDownloader implements PhotoDownloader {

	private static final int TIMEOUT = 15000;

	private Context context;
	/** 加载类型（1：详情大图） */
	private int loadType;
	/** 位置 -> 图片地址 */
	private Map<Integer, String> urls = new LinkedHashMap<Integer, String>();

	public ImageDownloader(Context context) {
		this.context = context;
	}

	public void setLoadType(int loadType) {
		this.loadType = loadType;
	}

	/**
	 * 设置某个位置的图片地址，地址为null时该位置不下载
	 */
	public void setImageUrl(String url, int pos) {
		if (url == null) {
			urls.remove(Integer.valueOf(pos));
		} else {
			// Positions keep their first insertion order, which is the download order; setting a
			// position again replaces the address in place.
			urls.put(Integer.valueOf(pos), url);
		}
	}

	@Override
	public void download(final PhotoDownloadListener listener) {
		// Network work is kept off the main thread so the UI is not blocked.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			downloadAll(listener, null);
			return;
		}
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				downloadAll(listener, handler);
			}
		}, "ImageDownloader").start();
	}

	private void downloadAll(final PhotoDownloadListener listener, Handler handler) {
		// Iterates over a snapshot so later changes to urls do not affect the loop.
		Map<Integer, String> copy = new LinkedHashMap<Integer, String>(urls);
		for (Map.Entry<Integer, String> entry : copy.entrySet()) {
			final int pos = entry.getKey().intValue();
			Bitmap bitmap = load(entry.getValue());
			// Failed downloads produce no callback, so the listener may get fewer calls than
			// positions set.
			if (bitmap == null) {
				continue;
			}
			// The name is the position as text, e.g. position 2 gives "2".
			final Photo photo = new Photo(String.valueOf(pos), bitmap);
			if (handler == null) {
				listener.onPhotoDownloaded(pos, photo);
			} else {
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onPhotoDownloaded(pos, photo);
					}
				});
			}
		}
	}

	private Bitmap load(String address) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(UrlUtil.toUrl(address)).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			// Any status other than 200 yields null.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Logger.log("ImageDownloader", "HTTP " + conn.getResponseCode() + " " + address);
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				// decodeStream returns null for data it cannot decode, and downloadAll skips that
				// too.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Every exception is logged and becomes null, so one bad address does not stop the
			// others.
			ErrorHandler.handle(e, this);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
