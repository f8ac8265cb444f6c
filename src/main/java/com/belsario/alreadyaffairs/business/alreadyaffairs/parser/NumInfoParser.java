/*
 * Reads the num and info children of the root into an ApiResult, storing num as the code and info
 * as the message. A private factory builds a fresh reader for each call, with external entities
 * resolved to empty input.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.parser;

import com.belsario.core.model.ApiResult;

import java.io.ByteArrayInputStream;
import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class NumInfoParser {
	private static SAXReader createReader() {
		SAXReader reader = new SAXReader();
		reader.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				// Any external entity or DTD reference is read as empty content.
				return new InputSource(new StringReader(""));
			}
		});
		return reader;
	}

	public static ApiResult parseNumInfo(String resXml) throws DocumentException{
		SAXReader reader = createReader();

		//读取XML字符串，获得document对象
		Document document = reader.read(new  ByteArrayInputStream(resXml.getBytes()));
		
		//获得根节点
		Element root = document.getRootElement();		
		ApiResult result = new ApiResult();
		// A missing num or info child makes elementText return null, and toString then throws
		// NullPointerException.
		result.setCode(root.elementText("num").toString());
		result.setMessage(root.elementText("info").toString());

		return result;
	}
}
