/*
 * Parses reward XML into a SchoolRollResult. Each row element yields one LinkedHashMap of child
 * name to child text, and rows are added in the order they appear. External entities resolve to
 * empty input.
 */
package com.belsario.studentinfo.business.studentinfo.parser;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.studentinfo.business.studentinfo.model.SchoolRollResult;

public class StudentRewardParser {

	/**
	 * Each "row" (CFLB, CFRQ, CLWH, JL, NJ, SY, XN, XQ, ...) becomes one map of element name to text.
	 */
	public static SchoolRollResult parse(String xml) throws DocumentException {
		SAXReader reader = new SAXReader();
		// 不解析外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		// A parse failure throws DocumentException before any row is read.
		Document doc = reader.read(new ByteArrayInputStream(xml.getBytes()));
		Element root = doc.getRootElement();
		SchoolRollResult result = new SchoolRollResult();
		for (Iterator it = root.elementIterator("row"); it.hasNext();) {
			Element row = (Element) it.next();
			// Insertion order follows the children; a repeated child name keeps its first position
			// but the last text.
			Map values = new LinkedHashMap();
			for (Iterator c = row.elementIterator(); c.hasNext();) {
				Element child = (Element) c.next();
				// Text is stored untrimmed, and only direct children of the row are read.
				values.put(child.getName(), child.getText());
			}
			result.addRow(values);
		}
		return result;
	}
}
