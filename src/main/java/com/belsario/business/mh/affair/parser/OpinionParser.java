package com.belsario.business.mh.affair.parser;

import com.belsario.business.mh.affair.model.Opinion;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
* <p>Title: 意见信息解析帮助类</p>
 */
public class OpinionParser {

	/**
	 * Collects the text of each "yj/nr" element into an Opinion; a missing nr child throws
	 * NullPointerException.
	 */
	public static Opinion parse(String xmlString) throws DocumentException  {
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
		
		Opinion dataList = Opinion.create();
		// Opinion.create is followed by clear, so the returned list holds only entries from
		// this response.
		dataList.clear();
		for (Iterator it = docRoot.elementIterator("yj"); it.hasNext();) {
			Element infoElement = (Element) it.next();
			String content = infoElement.elementText("nr").toString();
			dataList.add(content);
		}
		
		return dataList;
	}
	
}
