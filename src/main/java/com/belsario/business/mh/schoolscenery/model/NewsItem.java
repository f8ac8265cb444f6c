/*
 * One scenery entry from the list XML; the blog URL and author pass through StringUtil.normalize
 * before being stored.
 */
package com.belsario.business.mh.schoolscenery.model;

import com.belsario.core.model.Credentials;
import com.belsario.core.util.StringUtil;

/**
 * SceneryListParser stores the XML id and creation time in the inherited username and password
 * fields.
 */
public class NewsItem extends Credentials {
	private String picPath;//图片路劲
	private String title;//校园风景标题
	private String blogUrl;//校园风景图片原信息
	private String author;//新闻作者
	public String getPicPath() {
		return picPath;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setBlogUrl(String blogUrl) {
		this.blogUrl = StringUtil.normalize(blogUrl);
	}
	public void setAuthor(String author) {
		this.author = StringUtil.normalize(author);
	}
}
