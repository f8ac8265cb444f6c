/*
 * Process-wide memory cache of decoded scenery bitmaps keyed by picture path, plus helpers that
 * decode a file scaled down to a target width. The singleton is created lazily on the first
 * getInstance call and builds the static LruCache with one eighth of the runtime's maxMemory as
 * its limit.
 */
package com.belsario.business.mh.newschoolscenery.view.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

public class BitmapCache {
	
	private static LruCache cache;
	
	private static BitmapCache instance;
	
	public static BitmapCache getInstance(){
	
		if(instance == null){
			instance = new BitmapCache();
		}
		
		return instance;
	}
	
	private BitmapCache(){
		
		int maxMemory = (int) (Runtime.getRuntime().maxMemory());
        int maxSize = maxMemory / 8;
        cache = new BitmapLruCache(this,maxSize);
	}
	
	
	/**
	 * Only width is compared: a 1600 px wide image with reqWidth 540 gives round(2.96) = 3, while
	 * a width at or below reqWidth keeps 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
		int width = options.outWidth;
		int inSampleSize = 1;
		if (width > reqWidth) {
			int widthRatio = Math.round((float)width / (float)reqWidth);
			inSampleSize = widthRatio;
		}

		return inSampleSize;
	}

	public static Bitmap decodeSampledBitmap(String resId, int reqWidth) {
	    // First decode with inJustDecodeBounds=true to check dimensions
	    final BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(resId, options);

	    // Calculate inSampleSize
	    options.inSampleSize = calculateInSampleSize(options, reqWidth);

	    // Decode bitmap with inSampleSize set
	    options.inJustDecodeBounds = false;
	    return BitmapFactory.decodeFile(resId, options);
	}
	
	public Bitmap getBitmap(String url){
		
		return (Bitmap) cache.get(url);
	}
	
	
	public void putBitmap(String url, Bitmap bitmap){
		
		// An entry already cached under this key is kept, not replaced.
		if(getBitmap(url) == null){
			
			cache.put(url, bitmap);
		}
	}
	
      

}
