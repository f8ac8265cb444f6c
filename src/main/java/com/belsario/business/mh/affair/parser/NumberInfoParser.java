/*
 * Reads the getDoBackBefore reply into an ApiResult for DoBackBeforeConn. It maps the root's num
 * child to code and its info child to message.
 */
package com.belsario.business.mh.affair.parser;

import com.belsario.core.model.ApiResult;

import java.io.ByteArrayInputStream;
import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
* <p>Title: 编号解析帮助类</p>
 */
public class NumberInfoParser {

	public static ApiResult parse(String xmlString) throws DocumentException  {
		SAXReader reader = new SAXReader();
		// 禁止加载外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Document xmlDoc = reader.read(new ByteArrayInputStream(xmlString.getBytes()));
		Element docRoot = xmlDoc.getRootElement();
		
		ApiResult result = new ApiResult();
		// DoBackBeforeConn treats code "0" as success, so <num>0</num> means the check passed.
		// Both num and info must exist, or toString throws NullPointerException.
		result.setCode(docRoot.elementText("num").toString());
		result.setMessage(docRoot.elementText("info").toString());
		return result;
	}

}
