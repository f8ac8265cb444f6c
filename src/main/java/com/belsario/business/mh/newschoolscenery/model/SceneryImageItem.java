/*
 * Holds one scenery image's thumbnail address, title and large-image address, all fixed by the
 * constructor and read through getters.
 */
package com.belsario.business.mh.newschoolscenery.model;

/** 
 * 类名称：SceneryImageItem  一张风景图片：缩略图地址、标题、大图地址
 */
public class SceneryImageItem 
{
	private String picPath;
	private String title;
	private String blogUrl;

	public SceneryImageItem(String picPath, String title, String blogUrl)
	{
		this.picPath = picPath;
		this.title = title;
		this.blogUrl = blogUrl;
	}

	public String getPicPath() {
		return picPath;
	}

	public String getTitle() {
		return title;
	}

	public String getBlogUrl() {
		return blogUrl;
	}
}
