/*
 * Parses one page of a news list reply into a HomePageData. The root's total and start attributes
 * set the paging, and each news child becomes a NewsInfo, in document order. read is shared with
 * the other homepage parsers: it encodes the string as UTF-8, parses it with dom4j, and resolves
 * every external entity to empty input.
 */
package com.belsario.business.mh.homepage.parser;

import com.belsario.business.mh.homepage.model.HomePageData;
import com.belsario.business.mh.homepage.model.NewsInfo;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 解析资讯列表：根元素的属性 total、start、count，子元素 news（id、timecreate、title、picPath、author、url）
 */
public class HomePageNewsParser {

	public static HomePageData parseHomePageNews(String xml) throws DocumentException {
		Element root = read(xml).getRootElement();
		HomePageData page = new HomePageData();
		// Integer.parseInt throws NumberFormatException when the attribute is missing (null) or
		// not a number. That exception is unchecked and not wrapped in DocumentException.
		page.setTotal(Integer.parseInt(root.attributeValue("total")));
		page.setStart(Integer.parseInt(root.attributeValue("start")));
		List items = new ArrayList();
		// Only direct children named news are read, so a root with none gives an empty list and
		// hasNews false.
		Iterator iterator = root.elementIterator("news");
		while (iterator.hasNext()) {
			Element newsEle = (Element) iterator.next();
			NewsInfo news = new NewsInfo();
			news.setId(newsEle.elementText("id"));
			news.setTime(newsEle.elementText("timecreate"));
			news.setTitle(newsEle.elementText("title"));
			news.setLogoPath(newsEle.elementText("picPath"));
			// The author element is stored as the data source.
			news.setDataSource(newsEle.elementText("author"));
			news.setIntroduce(newsEle.elementText("introduce"));
			news.setUrl(newsEle.elementText("url"));
			items.add(news);
		}
		page.setItems(items);
		// The root's count attribute is not read; count is the number of news elements actually
		// found.
		page.setCount(items.size());
		return page;
	}

	/** 不解析外部实体 */
	static Document read(String xml) throws DocumentException {
		SAXReader reader = new SAXReader();
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// Any DTD or external entity the document references is read from an empty string
				// instead of from the referenced location.
				return new InputSource(new StringReader(""));
			}
		});
		try {
			// UTF-8 is supported on every Java platform, but the checked exception still has to be
			// handled. It is wrapped so callers see only DocumentException.
			return reader.read(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		} catch (UnsupportedEncodingException e) {
			throw new DocumentException(e);
		}
	}
}
