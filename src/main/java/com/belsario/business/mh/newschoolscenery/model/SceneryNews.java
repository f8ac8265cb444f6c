/*
 * One news entry from the scenery list reply. The parser stores the entry's id and creation time
 * through the inherited username and password setters.
 */
package com.belsario.business.mh.newschoolscenery.model;

import com.belsario.core.model.Credentials;
import com.belsario.core.util.StringUtil;

/** 
 * 类名称：SceneryNews  新闻实体类
 */
public class SceneryNews extends Credentials
{
	// 标题
    private String title;
    // 图片路径
    private String picPath;
    // blogo路径
    private String blogPath;
    // 作者
    private String author;
  
    public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getBlogPath() {
		return blogPath;
	}

	public void setBlogPath(String blogPath) {
		// The blog path and author pass through StringUtil.normalize, while title and picPath are
		// stored exactly as given.
		this.blogPath = StringUtil.normalize(blogPath);
	}

	public void setAuthor(String author) 
	{
		this.author = StringUtil.normalize(author);
	}
	
}
