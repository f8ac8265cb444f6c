/*
 * Memory bitmap cache for Volley's ImageLoader, keyed by URL. It is a lazily created singleton
 * over its own static LruCache, sized at one eighth of maxMemory.
 */
package com.belsario.business.mh.schoolscenery.model;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.belsario.business.mh.newschoolscenery.view.cache.BitmapLruCache;

public class BitmapMemoryCache implements ImageLoader.ImageCache {
	
	private static LruCache memoryCache;
	
	private static BitmapMemoryCache instance;
	
	public static BitmapMemoryCache getInstance(){
	
		if(instance == null){
			instance = new BitmapMemoryCache();
		}
		
		return instance;
	}
	
	private BitmapMemoryCache(){
		
		int maxMemory = (int) (Runtime.getRuntime().maxMemory());
        int maxSize = maxMemory / 8;
        memoryCache = new BitmapLruCache(this,maxSize);
	}

	@Override
	public Bitmap getBitmap(String url) {
		return (Bitmap) memoryCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		// Stores a bitmap only when none is cached for that URL; an existing one stays.
		if(getBitmap(url) == null){
			memoryCache.put(url, bitmap);
		}
		 
	}
}
