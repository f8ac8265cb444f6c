/*
 * Turns a notice-category XML reply into NoticeType objects. NoticeListParser.root parses the
 * text, then each type child of the root gives one entry, in document order, built from its
 * trimmed id and name texts.
 */
package com.belsario.notice.business.notice.parser;

import com.belsario.notice.business.notice.model.NoticeType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * 通知分类解析：&lt;types&gt;&lt;type&gt;&lt;id/&gt;&lt;name/&gt;&lt;/type&gt;...&lt;/types&gt;
 */
public class NoticeTypeParser {

	public static List<NoticeType> parseTypes(String xml) throws DocumentException {
		Element root = NoticeListParser.root(xml);
		List<NoticeType> types = new ArrayList<NoticeType>();
		for (Iterator it = root.elementIterator("type"); it.hasNext();) {
			Element e = (Element) it.next();
			// If an id or name child is missing, that field is null rather than an exception.
			types.add(new NoticeType(e.elementTextTrim("id"), e.elementTextTrim("name")));
		}
		return types;
	}
}
