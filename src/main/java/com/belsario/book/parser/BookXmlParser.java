/*
 * Parses borrowing XML into BookItem lists with dom4j. Each direct book child of the root becomes
 * one item, in document order. The private text helper turns missing elements into "" and trims
 * whitespace.
 */
package com.belsario.book.parser;

import com.belsario.book.model.BookItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 解析借阅信息：每个 book 元素一本书（sm 书名、jsrq 借书日期、yhrq 应还日期）
 */
public class BookXmlParser {

	public static List parse(String xml) throws DocumentException {
		// Malformed XML throws DocumentException to the caller instead of returning an empty list.
		Document doc = DocumentHelper.parseText(xml);
		List books = new ArrayList();
		for (Iterator it = doc.getRootElement().elementIterator("book"); it.hasNext();) {
			Element e = (Element) it.next();
			BookItem item = new BookItem();
			item.setName(text(e, "sm"));
			item.setBorrowDate(text(e, "jsrq"));
			item.setDueDate(text(e, "yhrq"));
			books.add(item);
		}
		return books;
	}

	private static String text(Element e, String name) {
		String value = e.elementText(name);
		// A missing element becomes "", which keeps BookItem's date fields from being null.
		return value == null ? "" : value.trim();
	}
}
