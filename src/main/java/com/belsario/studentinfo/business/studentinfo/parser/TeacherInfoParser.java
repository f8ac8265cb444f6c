package com.belsario.studentinfo.business.studentinfo.parser;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.studentinfo.business.studentinfo.model.TeacherFieldGroups;

public class TeacherInfoParser {

	/**
	 * Each "row" is one field of the teacher record: mc (the Chinese label) and z (the value);
	 * TeacherFieldGroups keeps only the labels it knows.
	 */
	public static TeacherFieldGroups parse(String xml) throws DocumentException {
		// External entities resolve to an empty document, so a DOCTYPE in the reply never makes
		// the reader open a file or URL.
		SAXReader reader = new SAXReader();
		// 不解析外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Document doc = reader.read(new ByteArrayInputStream(xml.getBytes()));
		Element root = doc.getRootElement();
		TeacherFieldGroups result = new TeacherFieldGroups();
		for (Iterator it = root.elementIterator("row"); it.hasNext();) {
			Element row = (Element) it.next();
			// 每行一个字段：mc 为中文名称，z 为值
			String value = row.elementText("z");
			// A row without z is passed on as an empty string, so addField never gets a null
			// value.
			result.addField(row.elementText("mc").toString(), value == null ? "" : value);
		}
		return result;
	}
}
