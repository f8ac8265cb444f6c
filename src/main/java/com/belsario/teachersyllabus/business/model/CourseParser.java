/*
 * Turns a timetable XML reply into CourseItem objects. Each row child of the root becomes one
 * item, and the root's dqz attribute becomes every item's currentWeek. The list is then normalized
 * and stored in both static caches of CourseItem before being returned.
 */
package com.belsario.teachersyllabus.business.model;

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
 * 解析课表回复（GetClassRoomCourseSchedule、TeacherCourseScheduleSearch、GetIAllCourseSchedule1）：
 * &lt;Result dqz="当前周"&gt;&lt;row&gt;kcdm, kcmc, bjdm, bjmc, jsxm, jsmc, zc, xqj, jc, rq&lt;/row&gt;...；
 * 结果放入 CourseItem.courseCache（即 courseList）
 */
public class CourseParser {

	public static ArrayList parse(String xml) throws DocumentException {
		SAXReader reader = new SAXReader();
		// external entities in the response are never resolved
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// Any external entity is replaced by empty input.
				return new InputSource(new StringReader(""));
			}
		});
		// Malformed XML throws DocumentException here, before the caches are touched, so they keep
		// their previous list.
		Document doc = reader.read(new StringReader(xml));
		Element root = doc.getRootElement();
		// A missing attribute gives "" instead of null.
		String currentWeek = root.attributeValue("dqz", "");
		ArrayList courses = new ArrayList();
		// Only direct children of the root named row are read; other elements are ignored.
		for (Iterator it = root.elementIterator("row"); it.hasNext();) {
			Element row = (Element) it.next();
			CourseItem item = new CourseItem();
			// elementText gives null for a missing child; normalize below turns these values into
			// "".
			item.courseCode = row.elementText("kcdm");
			item.courseName = row.elementText("kcmc");
			item.classId = row.elementText("bjdm");
			item.className = row.elementText("bjmc");
			item.teacherName = row.elementText("jsxm");
			item.classroom = row.elementText("jsmc");
			item.weeks = row.elementText("zc");
			item.weekday = row.elementText("xqj");
			item.sections = row.elementText("jc");
			item.date = row.elementText("rq");
			item.currentWeek = currentWeek;
			courses.add(item);
		}
		CourseItem.normalize(courses);
		// Both static names point to this one list, so callers reading either see the same items.
		CourseItem.courseCache = courses;
		CourseItem.courseList = courses;
		return courses;
	}
}
