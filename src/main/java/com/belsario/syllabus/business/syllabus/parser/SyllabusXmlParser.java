/*
 * Parses the user's timetable XML into CourseItem objects, one per row element. The root's dqz
 * attribute is copied into every item as the current week, and the list is stored in
 * CourseItem.cachedCourses before it is returned. External entities resolve to empty input.
 */
package com.belsario.syllabus.business.syllabus.parser;

import com.belsario.syllabus.business.syllabus.model.CourseItem;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 解析本人课表：&lt;Result dqz="当前周"&gt;&lt;row&gt;kcdm, kcmc, kcxz, xf, jsxm, bjmc, zc, xqj, jc, jsmc&lt;/row&gt;...
 * 结果放入 CourseItem.cachedCourses
 */
public class SyllabusXmlParser {

	public static ArrayList parse(String xml) throws DocumentException {
		SAXReader reader = new SAXReader();
		// external entities in the response are never resolved
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		// Reads the string directly through a StringReader, so no byte conversion is involved,
		// unlike the score and student parsers.
		Document doc = reader.read(new StringReader(xml));
		Element root = doc.getRootElement();
		// A missing dqz attribute gives "" rather than null, so extractWeekText then returns empty
		// text.
		String currentWeek = root.attributeValue("dqz", "");
		ArrayList courses = new ArrayList();
		for (Iterator it = root.elementIterator("row"); it.hasNext();) {
			Element row = (Element) it.next();
			CourseItem item = new CourseItem();
			// elementTextTrim gives null for an absent child element, and that null overwrites the
			// field's empty default.
			item.courseCode = row.elementTextTrim("kcdm");
			item.courseName = row.elementTextTrim("kcmc");
			item.courseNature = row.elementTextTrim("kcxz");
			item.credit = row.elementTextTrim("xf");
			item.teacherName = row.elementTextTrim("jsxm");
			item.className = row.elementTextTrim("bjmc");
			item.weeks = row.elementTextTrim("zc");
			item.weekDay = row.elementTextTrim("xqj");
			item.sections = row.elementTextTrim("jc");
			item.location = row.elementTextTrim("jsmc");
			item.currentWeek = currentWeek;
			courses.add(item);
		}
		// Assigned only after every row has been read, so a DocumentException from read leaves the
		// previous cache in place.
		CourseItem.cachedCourses = courses;
		return courses;
	}
}
