/*
 * Turns the XML reply of the scenery list service into a SceneryPage. The root's first three
 * attributes are read by position as total, start and count. One SceneryNews is built per news
 * child, and the page's catalog is set from those children.
 */
package com.belsario.business.mh.newschoolscenery.parser;

import com.belsario.business.mh.newschoolscenery.model.SceneryNews;
import com.belsario.business.mh.newschoolscenery.model.SceneryPage;
import com.belsario.core.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/** 
 * 类名称：SceneryListParser  校园风光
 */
public class SceneryListParser 
{
	public static SceneryPage parse(String xml) throws DocumentException 
	{
		Logger.log("SchoolListParser", "xml =" + xml);
		SceneryPage page = new SceneryPage();
		List schools = new ArrayList();
		SAXReader reader = new SAXReader();
		// Every external entity or DTD resolves to empty input, so reading never loads anything
		// outside the given string.
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		// getBytes uses the platform default charset.
		Document document = reader.read(new ByteArrayInputStream(xml.getBytes()));
		Element root = document.getRootElement();
		// Attributes are taken by position, not by name, so their order must be total, start,
		// count; values "20", "1", "8" give total 20, start 1, count 8. Fewer than three
		// attributes, or non-numeric values, throw runtime exceptions rather than
		// DocumentException.
		Attribute attrItemTotal = (Attribute)root.attributes().get(0);
		Attribute attrStart = (Attribute)root.attributes().get(1);
		Attribute attrCount = (Attribute)root.attributes().get(2);
		page.setTotal(Integer.parseInt(attrItemTotal.getValue()));
		page.setStart(Integer.parseInt(attrStart.getValue()));
		page.setCount(Integer.parseInt(attrCount.getValue()));
		Iterator columns = root.elementIterator("news");
		SceneryNews student;
		// The update clause adds each entry after the body has filled it, so every news element
		// yields exactly one entry.
		for (Element columnElement = null; columns.hasNext(); schools.add(student)) {
			student = new SceneryNews();
			columnElement = (Element)columns.next();
			student.setUsername(columnElement.elementText("id"));
			student.setPassword(columnElement.elementText("timecreate"));
			student.setTitle(columnElement.elementText("title"));
			student.setPicPath(columnElement.elementText("picPath"));
			student.setBlogPath(columnElement.elementText("blogopath"));
			student.setAuthor(columnElement.elementText("author"));
			
			// The catalog is overwritten for each element, so the page keeps the last element's
			// catalog. It stays null when there are no news elements, and a missing child gives
			// null.
			page.setCatalog(columnElement.elementText("catalog"));
		}
		page.setList(schools);
		return page;		
	}
}
