/*
 * parseStandard walks the root's direct children once. A child that has children becomes a map
 * from child name to text, and leaf children are skipped except pagesize. The row count and the
 * list go into a new ParseState. parseJw and parseYx reuse it unchanged. Malformed text throws
 * DocumentException to the caller.
 */
package com.belsario.af.tabparse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 标签数据解析：根元素下每个带子元素的元素是一条记录（子元素名到文本的Map），
 * 根元素下的pagesize为每页条数。各数据解析方法（dpm_*）的格式相同。
 */
class XmlParser {

	public static ParseState parseStandard(String xmlData) throws DocumentException {
		Document doc = DocumentHelper.parseText(xmlData);
		Element root = doc.getRootElement();
		ParseState state = new ParseState();
		List rows = new ArrayList();
		for (Iterator it = root.elementIterator(); it.hasNext();) {
			Element e = (Element) it.next();
			// A leaf element is never a record, and only pagesize is read from leaves. For
			// example, <pagesize> 20 </pagesize> stores the trimmed text "20".
			if (e.elements().isEmpty()) {
				if ("pagesize".equals(e.getName())) {
					state.setPageSizeText(e.getTextTrim());
				}
				continue;
			}
			Map<String, String> row = new HashMap<String, String>();
			for (Iterator c = e.elementIterator(); c.hasNext();) {
				Element field = (Element) c.next();
				// If a record has two children with the same name, the last text wins. Field text
				// is stored untrimmed, unlike pagesize.
				row.put(field.getName(), field.getText());
			}
			rows.add(row);
		}
		state.addCount(rows.size());
		state.setItems(rows);
		return state;
	}

	public static ParseState parseJw(String xmlData) throws DocumentException {
		return parseStandard(xmlData);
	}

	public static ParseState parseYx(String xmlData) throws DocumentException {
		return parseStandard(xmlData);
	}
}
