package com.belsario.coursetask.business.coursetask.parser;

import com.belsario.coursetask.business.coursetask.model.CoursetaskDataManager;
import com.belsario.coursetask.business.coursetask.model.CoursetaskOption;

import java.io.ByteArrayInputStream;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Parses the condition lists of the course task search into the shared CoursetaskDataManager; each
 * parse replaces the list it reads. The row shapes are those of the student query's calls of the
 * same names (GetInstituteList xydm/xymc, GetMajorList zydm/zymc, GetGradeList nj).
 */
public class CourseMetaParser {

	public static CoursetaskDataManager parseInstitutes(String xml) throws DocumentException {
		CoursetaskDataManager data = CoursetaskDataManager.getInstance();
		List list = data.getInstituteList();
		// Cleared before parsing, so malformed XML leaves the list empty rather than stale.
		list.clear();
		for (Iterator it = rows(xml); it.hasNext();) {
			Element row = (Element) it.next();
			// The name is shown and the code submitted. A row missing either child makes
			// elementText return null, and the parse fails there.
			list.add(new CoursetaskOption(row.elementText("xymc").toString(), row.elementText("xydm").toString()));
		}
		return data;
	}

	public static List parseGrades(String xml) throws DocumentException {
		List list = CoursetaskDataManager.getInstance().getGradeList();
		list.clear();
		for (Iterator it = rows(xml); it.hasNext();) {
			Element row = (Element) it.next();
			list.add(row.elementText("nj").toString());
		}
		return list;
	}

	public static List parseMajors(String xml) throws DocumentException {
		List list = CoursetaskDataManager.getInstance().getMajorList();
		list.clear();
		for (Iterator it = rows(xml); it.hasNext();) {
			Element row = (Element) it.next();
			list.add(new CoursetaskOption(row.elementText("zymc").toString(), row.elementText("zydm").toString()));
		}
		return list;
	}

	/**
	 * The first option "全部" (value "") leaves the direction out of the search.
	 */
	public static List parseMajorFields(String xml) throws DocumentException {
		List list = CoursetaskDataManager.getInstance().getDirectionList();
		list.clear();
		// Added before the rows so it is always index 0, even when there are no rows.
		list.add(new CoursetaskOption("全部", ""));
		for (Iterator it = rows(xml); it.hasNext();) {
			Element row = (Element) it.next();
			list.add(new CoursetaskOption(row.elementText("zyfxmc").toString(), row.elementText("zyfxdm").toString()));
		}
		return list;
	}

	private static Iterator rows(String xml) throws DocumentException {
		SAXReader reader = new SAXReader();
		try {
			// External entities are not resolved. A parser that rejects either feature keeps its
			// defaults.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// 解析器不支持时保持默认设置
		}
		Document document = reader.read(new ByteArrayInputStream(xml.getBytes()));
		// Only direct "row" children of the root are read; other elements are ignored.
		return document.getRootElement().elementIterator("row");
	}
}
