package com.belsario.business.mh.newschoolscenery.view.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * LruCache of bitmaps whose size is counted in bytes, so maxSize is a byte limit. Holds the
 * bitmaps of BitmapCache and of schoolscenery's BitmapMemoryCache.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> {
	final Object owner;

	public BitmapLruCache(Object owner, int maxSize) {
		super(maxSize);
		this.owner = owner;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// Counting bytes means a 1000×1000 ARGB_8888 bitmap uses 4,000,000 of maxSize.
		return value.getByteCount();
	}
}
