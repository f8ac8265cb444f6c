/*
 * Holds one process-wide map from column id to the SceneryPage last loaded for it. getPages
 * creates the map lazily on its first call by running the private constructor, which assigns the
 * static field.
 */
package com.belsario.business.mh.newschoolscenery.controller;

import com.belsario.business.mh.newschoolscenery.model.SceneryPage;

import java.util.HashMap;
import java.util.Map;

/** 
 * 类名称：SceneryPageMap  
 */
public class SceneryPageMap 
{
	private static Map pages;
	
	private SceneryPageMap()
	{
		pages = new HashMap<String, SceneryPage>();
	}
	
	public static Map getPages()
	{
		if(pages == null)
			new SceneryPageMap();
		
		return pages;
	}
}
