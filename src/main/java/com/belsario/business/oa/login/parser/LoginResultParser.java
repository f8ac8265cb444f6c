/*
 * Reads the root's xm child from an OA login reply with dom4j and returns its trimmed text.
 * Malformed XML throws DocumentException rather than returning a value.
 */
package com.belsario.business.oa.login.parser;

import java.io.ByteArrayInputStream;
import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 解析校园OA登录结果：返回用户姓名，登录失败时返回空串
 */
public class LoginResultParser {

	public static String parse(String response) throws DocumentException {
		SAXReader reader = new SAXReader();
		// 不加载外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// External entities resolve to empty input, so parsing never fetches outside
				// content.
				return new InputSource(new StringReader(""));
			}
		});
		Document document = reader.read(new ByteArrayInputStream(response.getBytes()));
		Element root = document.getRootElement();
		String name = root.elementText("xm");

		// A missing xm element gives ""; present text is trimmed, so "  abc " becomes "abc".
		return name == null ? "" : name.trim();
	}
}
