/*
 * Parses one page of affairs into an AffairPage. Each task element under the root becomes an
 * AffairDetail with six text fields. A page element supplies the total count through its sum
 * child. Unlike the other parsers, it reads the string through a StringReader, so no byte
 * conversion happens.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.parser;

import com.belsario.business.mh.affair.model.AffairDetail;
import com.belsario.business.mh.affair.model.AffairPage;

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

public class TaskPageParser {
	private static SAXReader createReader() {
		SAXReader reader = new SAXReader();
		reader.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				// Any external entity resolves to empty input instead of being loaded.
				return new InputSource(new StringReader(""));
			}
		});
		return reader;
	}

	public static AffairPage parseTaskPage(String resultXml)throws DocumentException{
		AffairPage affairListResult = new AffairPage();

		List list = new ArrayList();

		SAXReader reader = createReader();
		// Parsing the characters directly avoids the default-charset round trip used in the
		// byte-based parsers.
		Document document = reader.read(new StringReader(resultXml));
		Element root = document.getRootElement();

		for(Iterator i = root.elementIterator("task");i.hasNext();){
			AffairDetail affairItem = new AffairDetail();
		Element xxxe = (Element) i.next();
		// All six children of a task are required, since a missing one returns null and toString
		// throws.
		affairItem.setId(xxxe.elementText("id").toString());
		affairItem.setTitle(xxxe.elementText("title").toString());
		affairItem.setTime(xxxe.elementText("time").toString());
		affairItem.setQcr(xxxe.elementText("qcr").toString());
		affairItem.setLx(xxxe.elementText("lx").toString());
		affairItem.setTableName(xxxe.elementText("tablename").toString());
		list.add(affairItem);
		}
		// If there are several page elements, each one overwrites the sum, so the last wins; with
		// none, setSum is never called.
		for(Iterator i = root.elementIterator("page");i.hasNext();){
			Element xxxe = (Element) i.next();
			// sum must be a plain decimal integer; for example, "37" sets 37, while "" or "3.5"
			// throws NumberFormatException.
			affairListResult.setSum(Integer.parseInt(xxxe.elementText("sum").toString()));
		}
		// The list is attached after both loops, even when it is empty.
		affairListResult.setAffairList(list);
		return affairListResult;
	}
}
