/*
 * Turns a column list reply into a List of HomePageType, one per column child of the root, in
 * document order, parsing through HomePageNewsParser.read.
 */
package com.belsario.business.mh.homepage.parser;

import com.belsario.business.mh.homepage.model.HomePageType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * 解析首页栏目：子元素 column（id、name、title、type、columnId、url）
 */
public class HomePageTypeParser {

	public static List parseHomePageTypes(String xml) throws DocumentException {
		Element root = HomePageNewsParser.read(xml).getRootElement();
		List types = new ArrayList();
		// Other child elements are skipped, and a root with no column children yields an empty
		// list, not null.
		Iterator iterator = root.elementIterator("column");
		while (iterator.hasNext()) {
			Element ele = (Element) iterator.next();
			HomePageType type = new HomePageType();
			// elementText returns null for a missing child, so absent fields stay null.
			type.setId(ele.elementText("id"));
			type.setName(ele.elementText("name"));
			type.setTitle(ele.elementText("title"));
			type.setType(ele.elementText("type"));
			type.setColumnId(ele.elementText("columnId"));
			type.setUrl(ele.elementText("url"));
			types.add(type);
		}
		return types;
	}
}
