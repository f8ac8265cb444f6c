/*
 * Turns a course-list XML string into a List of CourseTask beans, one per row child of the root,
 * in document order. Each bean carries only id, course name and credit. A root with no row
 * children yields an empty list, and malformed XML throws DocumentException to the caller.
 */
package com.belsario.coursetask.business.coursetask.parser;

import com.belsario.coursetask.business.coursetask.model.CourseTask;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class CourseListParser {
    public static List parseCourseList(String CourseList)
            throws DocumentException {
        List list = new ArrayList();
        // Turning off external general and parameter entities keeps the reader from loading
        // outside resources named in the XML.
        SAXReader reader = new SAXReader();
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            // 解析器不支持时保持默认设置
        }
        // getBytes uses the platform default charset, so the bytes follow that encoding.
        Document document = reader.read(new ByteArrayInputStream(
                CourseList.getBytes()));
        Element root = document.getRootElement();
        Iterator it = root.elementIterator("row");
        while (it.hasNext()) {
            CourseTask courseTask = new CourseTask();
            Element ele = (Element) it.next();
            // A row missing id, kcmc or xf gives a null from elementText, and calling toString on
            // it throws NullPointerException out of this method.
            courseTask.setId( ele.elementText("id").toString());
            courseTask.setCourseName(ele.elementText("kcmc").toString());
            courseTask.setCredit( ele.elementText("xf").toString());

            list.add(courseTask);
        }
        return list;
    }
}
