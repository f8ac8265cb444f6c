/*
 * Parses a schedule-detail reply into a single ScheduleItem. It copies the id, zt, zw, starttime
 * and endtime children of each schedule element under the root into that same object. With several
 * schedule elements the last one wins. With none, the item keeps the empty strings from its
 * default constructor, which callers check to detect an empty reply.
 */
package com.belsario.schedule.business.schedule.parser;

import com.belsario.schedule.business.schedule.data.ScheduleItem;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class ScheduleItemParser {


	/**
	 * parse xml to ScheduleItem
	 * @param xml
	 * @return
	 * @throws DocumentException
	 */
	public static ScheduleItem parse(String xml) throws DocumentException {

		ScheduleItem scheduleItem = new ScheduleItem();
		SAXReader saxReader = new SAXReader();
		// ignore external entities
		saxReader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Element root = saxReader.read(
				new ByteArrayInputStream(xml.getBytes())).getRootElement();

		Iterator schedules = root.elementIterator("schedule");
		while (schedules.hasNext()) {

			Element schedule = (Element) schedules.next();
			// elementText returns null for a missing child, so an absent id replaces the empty
			// default with null.
			scheduleItem.setUsername(schedule.elementText("id"));
			scheduleItem.setTitle(schedule.elementText("zt"));
			scheduleItem.setContent(schedule.elementText("zw"));
			scheduleItem.setStartTime(schedule.elementText("starttime"));
			scheduleItem.setEndTime(schedule.elementText("endtime"));

		}

		return scheduleItem;
	}
}
