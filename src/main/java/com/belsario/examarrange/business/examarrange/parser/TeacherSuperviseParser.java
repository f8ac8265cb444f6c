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

import com.belsario.examarrange.business.examarrange.model.ExamArrangeRecord;

public class TeacherSuperviseParser {
	/**
	 * 解析监考安排列表
	 */
	public static List parse(String xml) throws DocumentException {
		// One ExamArrangeRecord per "row" child of the root, in document order.
		List list = new ArrayList();
		SAXReader sax = new SAXReader();
		// 不解析外部实体
		sax.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// Any DTD or external entity is read as empty input, so nothing is fetched from
				// files or the network.
				return new InputSource(new StringReader(""));
			}
		});
		// Malformed XML throws DocumentException to the caller, and no partial list is returned.
		Document doc = sax.read(new ByteArrayInputStream(xml.getBytes()));
		Element root = doc.getRootElement();
		// Only direct "row" children count. A root without them gives an empty list.
		for (Iterator iter = root.elementIterator("row"); iter.hasNext();) {
			ExamArrangeRecord record = new ExamArrangeRecord();
			Element node = (Element) iter.next();
			// kcdm, kssj and zwh are required (the duplicate check compares them); a missing one
			// throws NullPointerException. The other elements default to "".
			record.setCourseCode(node.elementText("kcdm").toString());		//课程代码
			record.setCourseTime(node.elementText("kssj").toString());		//考试时间
			record.setSeatNo(node.elementText("zwh").toString());			//座位号
			record.setCourseName(textOf(node, "kcmc"));						//课程名称
			record.setPlace(textOf(node, "ksdd"));							//考试地点
			record.setClassName(textOf(node, "bjmc"));						//班级名称
			record.setExamineeCount(textOf(node, "ksrs"));					//考试人数
			record.setTeacher(textOf(node, "rkjs"));						//任课教师
			record.setCollege(textOf(node, "kkxy"));						//开课学院
			record.setChiefPatrol(textOf(node, "zxkjs"));					//主巡考教师
			record.setDeputyPatrol(textOf(node, "fxkjs"));					//副巡考教师
			record.setInvigilator(textOf(node, "jkjs"));					//监考教师
			list.add(record);
		}
		return list;
	}

	/**
	 * A missing element gives "", the same as an empty one.
	 */
	private static String textOf(Element node, String name) {
		String text = node.elementText(name);
		return text == null ? "" : text;
	}
}
