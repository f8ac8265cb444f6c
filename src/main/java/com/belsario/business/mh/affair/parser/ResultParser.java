/*
 * Reads a reply whose root holds code and message children into a new ApiResult. The text is
 * copied as is, with no check on the code value.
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
* <p>Title: code/message 结果解析帮助类</p>
 */
public class ResultParser  {

	public static ApiResult parse(String xmlString) throws DocumentException {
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
		// A missing code or message child makes elementText return null, so the toString call
		// throws NullPointerException instead of leaving the field empty.
		result.setCode(docRoot.elementText("code").toString());
		result.setMessage(docRoot.elementText("message").toString());
		return result;
	}

}
