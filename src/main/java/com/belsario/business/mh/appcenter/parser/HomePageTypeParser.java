/*
 * Parses app-center service types: each type child of the root becomes a SystemInfo with its code
 * and name texts, kept in document order. Malformed XML surfaces as DocumentException, and an
 * encoding failure is wrapped into the same type.
 */
package com.belsario.business.mh.appcenter.parser;

import com.belsario.business.mh.appcenter.model.SystemInfo;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 解析应用中心的服务类型：子元素 type（code、name）
 */
public class HomePageTypeParser {

	public static List parseHomePageTypes(String xml) throws DocumentException {
		SAXReader reader = new SAXReader();
		// External entities resolve to an empty source, so no outside resource is read.
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Element root;
		try {
			root = reader.read(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getRootElement();
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported in Java, so this wrap keeps the signature to one checked
			// exception.
			throw new DocumentException(e);
		}
		List types = new ArrayList();
		// A root without type children gives an empty list, not an error.
		Iterator iterator = root.elementIterator("type");
		while (iterator.hasNext()) {
			Element ele = (Element) iterator.next();
			SystemInfo info = new SystemInfo();
			// A missing code or name element leaves that field null.
			info.setCode(ele.elementText("code"));
			info.setName(ele.elementText("name"));
			types.add(info);
		}
		return types;
	}
}
