/*
 * Base activity for a full-screen photo viewer. It reads parallel url and title arrays and a start
 * position from the launching Intent, starts image downloads one position at a time, and keeps
 * loaded bitmaps in a map keyed by position. Subclasses call ensureInitialized before getCount or
 * getTitle and call loadImage for a position. They implement onImageLoaded and store each result
 * with putBitmap. recycleBitmaps recycles every stored bitmap and leaves the map null.
 */
package com.belsario.business.mh.schoolscenery.controller;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.schoolscenery.view.task.PhotoDownloadTask;
import com.belsario.core.util.ImageDownloader;
import com.belsario.core.util.Logger;

import java.util.HashMap;
import java.util.Vector;

/**
 * 名称：HomePageSceneryDetailFun.java 
 * 描述: 校园风景详情主控制器
 */
public abstract  class HomePageSceneryDetailFun  extends AppBaseActivity{
	
	/**
	 * 图片数组
	 */
	private HashMap bitmaps=null;
	/**
	 * 图片路径列表
	 */
	private Vector urls=null;
	/**
	 * 标题列表
	 */
	private Vector titles=null;
	/**
	 * 当前位置
	 */
	private int position=0;
	
	/**
	 * A new downloader is created on every loadImage call, so this field holds only the most
	 * recent one.
	 */
	private ImageDownloader imageLoader=null;
	
	public HomePageSceneryDetailFun() {
		addView(this);
		bitmaps=new HashMap();
	}
	
	public void putBitmap(Integer pos,Bitmap bmp){
		bitmaps.put(pos, bmp);
	}
	
	/**
	 * 初始化Bundle
	 */
	public void initBundle2() {
		Bundle b = getIntent().getExtras();
		if (b != null) {
			urls=new Vector();
			titles=new Vector();
			String[] aryUrls = b.getStringArray("urls");
			String[] aryTitles = b.getStringArray("titles");
			// The loop runs to the length of urls, so the titles array needs at least as many
			// entries.
			for (int i = 0; i < aryUrls.length; i++) {
				urls.add(aryUrls[i]);
				titles.add(aryTitles[i]);
			}
			// Bundle.getInt returns 0 when "pos" is absent, so the viewer then opens on the first
			// picture.
			position = b.getInt("pos");
			Logger.log("SceneryDetailFun initBundle()",
					"SceneryDetailFun urls[" + position + "]="
							+ (String) urls.get(position));
		} 
	}
	
	public void loadImage(int pos){
		imageLoader = new ImageDownloader(this);
		imageLoader.setLoadType(1);
		Logger.log("getDownLoad()","URL = " + (String) urls.get(pos));
		// A null or one-character address is passed as null, so the downloader gets no URL for
		// that position.
		if(urls.get(pos)==null||((String) urls.get(pos)).length()<=1){
			imageLoader.setImageUrl(null, pos);		
		}else{
			imageLoader.setImageUrl((String) urls.get(pos), pos);
		}
		new PhotoDownloadTask(imageLoader,this, 1).execute();
	} 
	
	public abstract void onImageLoaded(Bitmap bmp,int pos);
	
	public String getTitle(int pos){
		// Positions beyond the list, or any position before the bundle is read, give an empty
		// title.
		if(titles!=null&&titles.size()>pos){
			return (String) titles.get(pos);
		}else{
			return "";
		}
	}
	public void ensureInitialized() {
		// urls stays null while the Intent has no extras, so each later call tries the read again.
		if (urls == null) {
			initBundle2();
		}
	}
	public int getCount(){
		if(titles!=null){
			return titles.size();
		}else{
			return 0;
		}
	}
	
	public Bitmap getBitmap2(int pos){
		return (Bitmap) bitmaps.get(pos);
	}
	
	public int getPosition() {
		return position;
	}
	
	public boolean hasBitmap(int pos){
		return bitmaps.containsKey(pos);
	}
	public int getBitmapCount(){
		if(bitmaps!=null){
			return bitmaps.size();
		}else{
			return 0;
		}
	}
	public void recycleBitmaps(){
		// 图片按位置保存，位置可能大于已加载的数量，所以遍历全部图片
		for(Object bmp : bitmaps.values()){
			if(bmp != null && !((Bitmap) bmp).isRecycled())
				((Bitmap) bmp).recycle();
		}
		bitmaps.clear();
		bitmaps=null;
	}
	
	
}
