/*
 * Parses the doSubmitBefore reply into next-step candidates for SubmitConn, which only calls it
 * when the body contains the info/lx/nextid marker. Each lx child of the root is read field by
 * field into an AffairFlow, and the list keeps document order.
 */
package com.belsario.business.mh.affair.parser;

import com.belsario.business.mh.affair.model.AffairFlow;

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

/**
* <p>Title: 处理下一步解析帮助类</p>
 */
public class NextStepParser {
	/**
	 * Each "lx" child of the root becomes one AffairFlow; all six children must exist or toString on
	 * a null throws.
	 */
	public static List parse(String xmlString) throws DocumentException {
		// Returned as a raw List, so callers receive AffairFlow objects without a generic element
		// type.
		List<AffairFlow> dataList = new ArrayList<AffairFlow>();
		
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

		// A root without lx children yields an empty list rather than an error.
		for (Iterator it = docRoot.elementIterator("lx"); it.hasNext();) {
			AffairFlow task = new AffairFlow();
			Element taskElement = (Element) it.next();
	    
			// The values are copied as text, without trimming or validation. sfdx and hjlx are
			// stored exactly as the server sent them.
			String nextId = taskElement.elementText("nextid").toString();
			String nextName = taskElement.elementText("nextname").toString();
			String sfdx = taskElement.elementText("sfdx").toString();
			String hjlx = taskElement.elementText("hjlx").toString();
			String yhm = taskElement.elementText("yhm").toString();
			String xm = taskElement.elementText("xm").toString();
			
			task.setNextId(nextId);
			task.setNextName(nextName);
			task.setSfdx(sfdx);
			task.setHjlx(hjlx);
			task.setYhm(yhm);
			task.setXm(xm);
			dataList.add(task);

		}

		
		return dataList;
	}

}
