/*
 * Parses a schedule-list reply into a ScheduleList. Each schedule child of the root becomes a new
 * ScheduleItem with its id, title and time. Each page child sets the total and type, so the last
 * page element wins. Items are gathered in a fresh ArrayList and handed over at the end, which
 * gives merge and removeItem a list they can modify.
 */
package com.belsario.schedule.business.schedule.parser;

import com.belsario.schedule.business.schedule.data.ScheduleItem;
import com.belsario.schedule.business.schedule.data.ScheduleList;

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

public class ScheduleListParser{

	/**
	 * parse xml to ScheduleList
	 * @param xml
	 * @return
	 * @throws DocumentException
	 */
	public static ScheduleList parse(String xml) throws DocumentException {
		ScheduleList scheduleList = new ScheduleList();
		
		List items = new ArrayList();
		SAXReader saxReader=new SAXReader();
		// ignore external entities
		saxReader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Element root=saxReader.read(new ByteArrayInputStream(xml.getBytes())).getRootElement() ;
		Iterator schedules = root.elementIterator("schedule");
		while (schedules.hasNext()){
			ScheduleItem item = new ScheduleItem();
			Element schedule = (Element) schedules.next();
			// A missing id, title or time child makes elementText return null and toString throw,
			// which fails the whole parse.
			item.setUsername(schedule.elementText("id").toString());
			item.setTitle(schedule.elementText("title").toString());
			item.setTime(schedule.elementText("time").toString());
			items.add(item);
		}
				
		// With no page element the total stays 0, so the list reports zero pages.
		Iterator groups = root.elementIterator("page");
		while (groups.hasNext()){
			Element group = (Element) groups.next();
			scheduleList.setTotal(group.elementText("sum").toString());
			scheduleList.setType(group.elementText("type").toString());
		}	
		
		scheduleList.setItems(items);
		return scheduleList;
	}
}
