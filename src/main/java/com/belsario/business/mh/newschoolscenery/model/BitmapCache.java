/*
 * Process-wide in-memory bitmap cache for Volley's ImageLoader, keyed by URL and bounded by bytes.
 * getInstance creates the single instance lazily. The LruCache evicts the least recently used
 * bitmaps once their total byte count passes an eighth of the heap limit.
 */
package com.belsario.business.mh.newschoolscenery.model;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/** 
 * 类名称：BitmapCache  图片缓存类
 */
public class BitmapCache implements ImageLoader.ImageCache 
{
	
	private static LruCache cache;
	
	private static BitmapCache listImageCache;
	
	private BitmapCache()
	{
		// Example: a 256 MB heap limit gives 33,554,432 bytes. maxMemory is cast to int before the
		// division.
		int cacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
		
		cache = new LruCache<String, Bitmap>(cacheSize) {
			
			@Override
			protected int sizeOf(String key, Bitmap value)
			{
				return value.getByteCount();
			}
		};
	}
	
	public static BitmapCache getInstance()
	{
		if (listImageCache == null)
		{
			listImageCache = new BitmapCache();
		}
		return listImageCache;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return (Bitmap) cache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		// The first bitmap stored for a URL is kept; a later put for the same URL is ignored.
		if(getBitmap(url) == null)
		{
			cache.put(url, bitmap);
		}
	}
}
