/*
 * Turns the institute-list XML response into Institute objects using dom4j. Each child element of
 * the root named row yields one Institute, with its code taken from the xydm child and its name
 * from xymc. Read or parse failures are caught and printed, so callers get the rows added before
 * the failure, possibly none, rather than an exception.
 */
package com.belsario.teachersyllabus.business.datesyllabus.parser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.teachersyllabus.business.datesyllabus.model.Institute;

public class InstituteXmlParser {
	
	public static List parseInstitutes(String xml)  {
		List institutes = new ArrayList();
		SAXReader reader = new SAXReader();
		// external entities in the response are never resolved
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		// getBytes uses the platform default charset to encode the response before dom4j reads it.
		InputStream is = new ByteArrayInputStream(xml.getBytes());
		try {
			Document doc = reader.read(is);
			
			Element root = doc.getRootElement();
			Iterator it = root.elementIterator("row");
			while (it.hasNext()) {
				Element element = (Element) it.next();
				Institute institute = new Institute();
				// If a row lacks either child, elementText yields null and toString throws. The
				// catch below then ends the loop, and the rows added earlier are kept.
				institute.setCode(element.elementText("xydm").toString());
				institute.setName(element.elementText("xymc").toString());
				institutes.add(institute);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		return institutes;
	}
}
