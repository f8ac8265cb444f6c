package com.belsario.scoreinquiry.business.scoreinquiry.parser;

import com.belsario.scoreinquiry.business.scoreinquiry.model.ScoreDetailItem;
import com.belsario.scoreinquiry.business.scoreinquiry.model.ScoreItem;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class ScoreDetailParser {

	/**
	 * Reads the first "row": kcdm (course number), kcxz (character), jsxm (teacher) and each
	 * "detail" child (mc, z) as one name/value pair of the score. No row gives an empty item.
	 */
	public static ScoreItem parseScoreDetail(String result) throws DocumentException {
		SAXReader reader = new SAXReader();
		// 不解析外部实体
		reader.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				// Every external entity reads as empty input, so a DOCTYPE reference loads
				// nothing.
				return new InputSource(new StringReader(""));
			}
		});
		// result must not be null.
		Document doc = reader.read(new ByteArrayInputStream(result.getBytes()));
		Element root = doc.getRootElement();

		ScoreItem item = new ScoreItem();
		// Only the first row is read; any later row elements are ignored.
		Element row = root.element("row");
		if (row != null) {
			item.setCourseNumber(row.elementTextTrim("kcdm"));
			item.setCourseCharacter(row.elementTextTrim("kcxz"));
			item.setTeacher(row.elementTextTrim("jsxm"));
			for (Iterator iter = row.elementIterator("detail"); iter.hasNext();) {
				Element detail = (Element) iter.next();
				// A detail missing mc or z gives a null name or value.
				item.addDetail(new ScoreDetailItem(detail.elementTextTrim("mc"), detail.elementTextTrim("z")));
			}
		}
		return item;
	}
}
