/*
 * Turns score-list XML into a flat display list. Each row element becomes a ScoreItem, the items
 * are grouped by their "xn-xq" key, and the result places each key string followed by that term's
 * items. External entities resolve to empty input.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.parser;

import com.belsario.scoreinquiry.business.scoreinquiry.model.ScoreItem;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class ScoreSearchParser {

	/**
	 * Returns, per term in the order the terms first appear, the title "xn-xq" (e.g. "2012-2013-1")
	 * followed by that term's ScoreItems, one per "row" element (xn, xq, id, kcmc, cj, xf).
	 */
	public static List<Object> parseScoreSearch(String result) throws DocumentException {
		SAXReader reader = new SAXReader();
		// 不解析外部实体
		reader.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		// Malformed XML throws DocumentException to the caller, and no partial list is returned.
		Document doc = reader.read(new ByteArrayInputStream(result.getBytes()));
		Element root = doc.getRootElement();

		// LinkedHashMap keeps terms in first-seen order, so rows of one term that are not adjacent
		// still end up together at that term's first position.
		Map<String, List<ScoreItem>> terms = new LinkedHashMap<String, List<ScoreItem>>();
		for (Iterator iter = root.elementIterator("row"); iter.hasNext();) {
			Element element = (Element) iter.next();
			ScoreItem item = new ScoreItem();
			item.setXn(element.elementTextTrim("xn"));
			item.setXq(element.elementTextTrim("xq"));
			item.setId(element.elementTextTrim("id"));
			item.setName(element.elementTextTrim("kcmc"));
			item.setScore(element.elementTextTrim("cj"));
			item.setCredit(element.elementTextTrim("xf"));
			// Example: xn "2012-2013" and xq "1" give the key "2012-2013-1".
			String year = item.getXn() + "-" + item.getXq();
			item.setYear(year);

			List<ScoreItem> termItems = terms.get(year);
			if (termItems == null) {
				termItems = new ArrayList<ScoreItem>();
				terms.put(year, termItems);
			}
			termItems.add(item);
		}

		// Example: rows A(2012-2013,1), B(2012-2013,2), C(2012-2013,1) give ["2012-2013-1", A, C,
		// "2012-2013-2", B]. Headers are Strings and items are ScoreItems, so a reader must check
		// each element's type.
		List<Object> items = new ArrayList<Object>();
		for (Map.Entry<String, List<ScoreItem>> term : terms.entrySet()) {
			items.add(term.getKey());
			items.addAll(term.getValue());
		}
		return items;
	}
}
