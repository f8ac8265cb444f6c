/*
 * Turns the exam-arrangement XML reply into a list of ExamArrangeInfo, one per row element under
 * the root. Each row supplies course, time, teacher and seat children and an optional type.
 * External entities are answered with empty content instead of being fetched.
 */
package com.belsario.examarrange.business.examarrange.parser;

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

import com.belsario.examarrange.business.examarrange.model.ExamArrangeInfo;

public class ExamArrangeParser {
	/**
	 * 解析考试安排列表
	 */
	public static List parseExamArrangeList(String xml) throws DocumentException {
		List list = new ArrayList();
		SAXReader sax = new SAXReader();
		// 不解析外部实体
		sax.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// Returning an empty source rather than null keeps the reader from opening the
				// entity's system ID.
				return new InputSource(new StringReader(""));
			}
		});
		// getBytes uses the platform default charset, so the reader receives the text in that
		// encoding.
		ByteArrayInputStream in = new ByteArrayInputStream(xml.getBytes());
		Document doc = sax.read(in);
		Element root = doc.getRootElement();
		// Only direct children named row are read; a root with none yields an empty list.
		for (Iterator iter = root.elementIterator("row"); iter.hasNext();) {
			ExamArrangeInfo examInfo = new ExamArrangeInfo();
			Element node = (Element)iter.next();
			// elementText returns null for a missing child, so a row missing any of these four
			// makes toString throw, and ExamArrangeTask reports that through onError.
			examInfo.setCourseName(node.elementText("kcmc").toString());		//课程名称
			examInfo.setExamTime(node.elementText("kssj").toString());			//考试时间
			examInfo.setTeacherName(node.elementText("jsmc").toString());		//教室名称
			examInfo.setSeatNo(node.elementText("zwh").toString());				//座位号
			// When lx is absent or empty, the type keeps its default.
			if (node.elementText("lx") != null && !"".equals(node.elementText("lx"))) {
				examInfo.setType(node.elementText("lx").toString());			//考试类型
			}
			list.add(examInfo);	
		}
		return list;
	}
}
