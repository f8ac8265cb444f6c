/*
 * Turns a scenery list XML string into a SceneryListResult: paging numbers come from the root
 * element's attributes by position, and each "news" child becomes a NewsItem in document order.
 * Parse errors surface as DocumentException.
 */
package com.belsario.business.mh.schoolscenery.parser;

import com.belsario.business.mh.schoolscenery.model.NewsItem;
import com.belsario.business.mh.schoolscenery.model.SceneryListResult;
import com.belsario.core.util.Logger;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class SceneryListParser {

	public static SceneryListResult parse(String xml)
			throws DocumentException {
		
		Logger.log("SchoolListParser", "xml =" + xml);
		SceneryListResult result = new SceneryListResult();
		List newsList = new ArrayList();
		SAXReader reader = new SAXReader();
		// 禁止解析外部实体
		try {
			// External entities are turned off before reading; a parser that rejects these
			// features still reads the document with its defaults.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// 解析器不支持这些特性时照常解析
		}
		// getBytes uses the platform default charset.
		Document document = reader.read(new ByteArrayInputStream(xml.getBytes()));
		Element rootEle = document.getRootElement();
		List attetributes = rootEle.attributes();
		// Attributes are taken by position, not by name, so the first three must be total pages,
		// current page and page size; fewer attributes, or a non-integer value, throws at runtime.
		Attribute attetribute = (Attribute) attetributes.get(0);
		result.setTotalPages(Integer.parseInt(attetribute.getValue()));
		attetribute = (Attribute) attetributes.get(1);
		result.setCurrentPage(Integer.parseInt(attetribute.getValue()));
		attetribute = (Attribute) attetributes.get(2);
		result.setPageSize(Integer.parseInt(attetribute.getValue()));
		Iterator iterator = rootEle.elementIterator("news");
		while (iterator.hasNext()) {
			NewsItem dates = new NewsItem();
			Element newsEle = (Element) iterator.next();
			dates.setUsername(newsEle.elementText("id"));
			dates.setPassword(newsEle.elementText("timecreate"));
			dates.setTitle(newsEle.elementText("title"));
			dates.setPicPath(newsEle.elementText("picPath"));
			dates.setBlogUrl(newsEle.elementText("blogopath"));
			dates.setAuthor(newsEle.elementText("author"));
			// Catalog is overwritten for each item, so the last news element's value wins; with no
			// news elements it stays null.
			result.setCatalog(newsEle.elementText("catalog"));
			newsList.add(dates);
		}
		result.setNews(newsList);
		return result;
	}

}
