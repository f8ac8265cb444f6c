/*
 * Parses a share-person reply with a SAXReader and returns one ScheduleCategory per person child
 * of the root, in document order, built from that element's account and name children.
 */
package com.belsario.schedule.business.schedule.parser;

import com.belsario.schedule.business.schedule.data.ScheduleCategory;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Converts a share-person reply (person elements with account and name) into ScheduleCategory
 * items.
 */
public class SharePersonParser {

	public static List parse(String xml) throws DocumentException {
		List items = new ArrayList();
		SAXReader saxReader = new SAXReader();
		// ignore external entities
		saxReader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// Any external entity or DTD the document refers to is read as empty input instead
				// of being loaded.
				return new InputSource(new StringReader(""));
			}
		});
		Element root = saxReader.read(new ByteArrayInputStream(xml.getBytes())).getRootElement();
		Iterator persons = root.elementIterator("person");
		while (persons.hasNext()) {
			Element person = (Element) persons.next();
			// dom4j's elementText returns null for a missing child, so a person without account or
			// name yields a category holding null there.
			items.add(new ScheduleCategory(person.elementText("account"), person.elementText("name")));
		}
		return items;
	}
}
