/*
 * Parses the class-period XML reply into ClassPeriod objects: each child of the root gives one
 * period built from its zwsjd, xh, xn and xq children. The reader has external entities turned
 * off, and "<br>" is turned into ";" before reading. Empty input returns null, while an unreadable
 * document returns a parser with an empty list. PeriodTimeTask falls back to default periods in
 * both cases.
 */
package com.belsario.classroom.c;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.belsario.classroom.b.ClassPeriod;
import com.belsario.util.DateUtil;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

// PeriodTimeParser : Parser of period time data
public class PeriodTimeParser {
	/**
	 * Raw list of ClassPeriod objects, in document order.
	 */
	private List   periods = null;
	private String rawText = "";
	private int    position = -1;
	
	public PeriodTimeParser() {
		periods = new ArrayList();
		periods.clear();
	}
	
	public static PeriodTimeParser parse (String data) {
		PeriodTimeParser parser = null;
		
		if (DateUtil.isEmpty(data)) {
			return parser;
		}
		
		parser = new PeriodTimeParser();
		
		// An unclosed "<br>" would fail XML parsing, so it is changed to ";".
		data = data.replace("<br>", ";");
		SAXReader reader = new SAXReader();
		// keep external entities out of the parsed response
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			e.printStackTrace();
		}
		ByteArrayInputStream bis = new ByteArrayInputStream(data.getBytes());
		
		try
		{ 
			Document doc= reader.read(bis);

			Element root = doc.getRootElement();
			
			if (root == null) {
				return parser;
			}
			
			// Only direct children of the root are read; nested elements are reached through
			// elementText.
			java.util.List nodes = root.elements();

			if (nodes == null) {
				return parser;
			}

			Iterator it = nodes.iterator();
			
			for (; it.hasNext();) {
				Element elem = (Element)it.next();
				
				if (elem == null) {
					continue;
				}
				
				ClassPeriod item = new ClassPeriod();
				String temp = elem.elementText("zwsjd");
				// A missing child becomes "", which keeps every field non-null.
				item.periodName = (temp == null ? "" : temp);

				temp = elem.elementText("xh");
				item.sequence = (temp == null ? "" : temp);

				temp = elem.elementText("xn");
				item.year = (temp == null ? "" : temp);

				temp = elem.elementText("xq");
				item.term = (temp == null ? "" : temp);

				parser.periods.add(item);
			}
		}
		catch (DocumentException e)
		{
			// The exception is printed and the list stays as it was, empty if the read itself
			// failed.
			e.printStackTrace();
		}
		
		return parser;
	}
	
	public List getPeriods () {
		return periods;
	}
}
