/*
 * Static list of SceneryImageItems read by the full-screen viewer and cleared by pull-to-refresh.
 * getItems creates the list on its first call through the private constructor.
 */
package com.belsario.business.mh.newschoolscenery.model;

import java.util.ArrayList;

/** 
 * 类名称：SceneryListCache  展示图片页面数据存储
 */
public class SceneryListCache 
{
	// 存储加载页面的信息类集合   (用在展示图片页面)
	private static ArrayList items;

	private SceneryListCache()
	{
		items = new ArrayList<SceneryImageItem>();
	}
	
	public static ArrayList getItems() {
		if(items == null)
			new SceneryListCache();
		return items;
	}
}
