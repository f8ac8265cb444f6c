/*
 * Turns the ExamQuery XML reply into a list of ExamQueryItem, one for each direct "row" child of
 * the root, in document order. A root without rows yields an empty list. Missing kcmc or kssj
 * throws NullPointerException, which ExamQueryTask catches. A missing ksdd becomes "".
 */
package com.belsario.examquery.business.examquery.parser;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.examquery.business.examquery.model.ExamQueryItem;

public class ExamQueryParser {
	/**
	 * 解析考试查询结果：每个 row 的 kcmc、kssj（必有）和 ksdd
	 */
	public static List parse(String xml) throws DocumentException {
		List list = new ArrayList();
		SAXReader sax = new SAXReader();
		// 不解析外部实体
		sax.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// Every external reference reads as empty content instead of being fetched.
				return new InputSource(new StringReader(""));
			}
		});
		// The string is turned back into bytes with the platform default charset before parsing.
		Document doc = sax.read(new ByteArrayInputStream(xml.getBytes()));
		Element root = doc.getRootElement();
		for (Iterator iter = root.elementIterator("row"); iter.hasNext();) {
			Element node = (Element) iter.next();
			ExamQueryItem item = new ExamQueryItem();
			// elementText returns null for a missing child, so toString() throws here and aborts
			// the whole parse.
			item.setTitle(node.elementText("kcmc").toString());		//课程名称
			item.setTime(node.elementText("kssj").toString());		//考试时间
			String position = node.elementText("ksdd");				//考试地点
			item.setPosition(position == null ? "" : position);
			list.add(item);
		}
		return list;
	}
}
