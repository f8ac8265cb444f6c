/*
 * Parses an XML response into a raw list of AffairFlow objects, one per lx element under the root,
 * in document order. Each object takes the text of six child elements through its matching
 * setters. The reader comes from a private factory that resolves every external entity to empty
 * input.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.parser;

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

public class LinkParser {
	private static SAXReader createReader() {
		SAXReader reader = new SAXReader();
		reader.setEntityResolver(new EntityResolver() {
			// An empty source stands in for any external entity, so nothing outside the string is
			// read.
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		return reader;
	}

	/**
	 * Each "lx" child of the root becomes one AffairFlow; all six children must be present or a
	 * NullPointerException escapes.
	 */
	public static List parseLinks(String resxml) throws DocumentException {
		// When the root has no lx children, this list is returned empty.
		List list = new ArrayList();
		SAXReader reader = createReader();

		 //读取XML字符串，获得document对象
		Document document = reader.read(new  ByteArrayInputStream(resxml.getBytes()));
		
		//获得根节点
		Element root = document.getRootElement();

		// elementIterator visits only direct children named lx, so lx elements nested deeper are
		// skipped.
		for(Iterator i = root.elementIterator("lx");i.hasNext();){
			AffairFlow node = new AffairFlow();
		Element xxxe = (Element) i.next();
		node.setNextId(xxxe.elementText("nextid").toString());
		node.setNextName(xxxe.elementText("nextname").toString());
		node.setSfdx(xxxe.elementText("sfdx").toString());
		node.setHjlx(xxxe.elementText("hjlx").toString());
		node.setYhm(xxxe.elementText("yhm").toString());
		node.setXm(xxxe.elementText("xm").toString());
		// Entries are appended in the order the lx elements appear.
		list.add(node);
		}
		return list;
	}
}
