/*
 * Builds one NewsInfo from a news detail reply by reading the named children of the root element,
 * parsing through HomePageNewsParser.read.
 */
package com.belsario.business.mh.homepage.parser;

import com.belsario.business.mh.homepage.model.NewsInfo;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * 解析资讯详细：根元素 news 下的 id、title、logoPath、content（HTML）、time、dataSource
 */
public class NewsInfoParser {

	public static NewsInfo parseNewsInfo(String xml) throws DocumentException {
		Element root = HomePageNewsParser.read(xml).getRootElement();
		NewsInfo news = new NewsInfo();
		news.setId(root.elementText("id"));
		news.setTitle(root.elementText("title"));
		news.setLogoPath(root.elementText("logoPath"));
		news.setContent(root.elementText("content"));
		news.setTime(root.elementText("time"));
		String source = root.elementText("dataSource");
		// Only dataSource is normalised: a missing element becomes an empty string, while other
		// missing fields stay null.
		news.setDataSource(source == null ? "" : source);
		return news;
	}
}
