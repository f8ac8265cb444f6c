/*
 * Parses an XML reply whose root contains row elements and copies the named child texts of each
 * row into one PhotoResult through its setters. SAXReader reads the string as a byte stream, and
 * every external entity resolves to empty input. elementIterator visits the rows in document
 * order. The same PhotoResult is used for every row, so later rows overwrite earlier ones; if
 * there are no rows it is returned with no setter called.
 */
package com.belsario.studentinfo.business.studentinfo.parser;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.studentinfo.business.studentinfo.model.PhotoResult;

public class StudentInfoParser {
	
	/**
	 * Throws DocumentException when the text is not well-formed XML.
	 * StudentChangedConn.handleResult catches that exception and any other one.
	 */
	public static PhotoResult parse(String xml) throws DocumentException {
		SAXReader reader = new SAXReader();
		// 不解析外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// Every publicId and systemId gets an empty reader, so a DOCTYPE reference brings
				// in no outside content, and the parse carries on with the document's own
				// elements.
				return new InputSource(new StringReader(""));
			}
		});
		// getBytes encodes the reply with the platform default charset before SAXReader decodes
		// the stream.
		Document doc = reader.read(new ByteArrayInputStream(xml.getBytes()));
		Element root = doc.getRootElement();
		PhotoResult studentInfoSearch = new PhotoResult();
		// Each pass sets the same fields again. With two rows, the values of the second row are
		// the ones returned.
		for (Iterator it = root.elementIterator("row"); it.hasNext();) {
			Element mTitle = (Element) it.next();
			// elementText returns null when the child is absent, and toString then throws
			// NullPointerException and ends the parse. So every child listed here must exist in
			// every row.
			studentInfoSearch.setStudentNumber(mTitle.elementText("XH").toString());
			studentInfoSearch.setName(mTitle.elementText("XM").toString());
			studentInfoSearch.setGender(mTitle.elementText("XB").toString());

			studentInfoSearch.setDocumentNumber(mTitle.elementText("CLWH").toString());
			studentInfoSearch.setChangeType(mTitle.elementText("YDLB").toString());
			studentInfoSearch.setChangeReason(mTitle.elementText("YDYY").toString());
			studentInfoSearch.setChangeTime(mTitle.elementText("YDSJ").toString());
			studentInfoSearch.setChangeNote(mTitle.elementText("YDSM").toString());
			studentInfoSearch.setSchoolYear(mTitle.elementText("XN").toString());
			studentInfoSearch.setTerm(mTitle.elementText("XQ").toString());

			// The YDQ-prefixed children feed the setBefore setters, and the YDH-prefixed children
			// below feed the matching setAfter setters.
			studentInfoSearch.setBeforeCollege(mTitle.elementText("YDQXY").toString());
			studentInfoSearch.setBeforeDepartment(mTitle.elementText("YDQXI").toString());
			studentInfoSearch.setBeforeMajor(mTitle.elementText("YDQZY").toString());
			studentInfoSearch.setBeforeSchoolLength(mTitle.elementText("YDQXZ").toString());
			studentInfoSearch.setBeforeClass(mTitle.elementText("YDQXZB").toString());
			studentInfoSearch.setBeforeStatus(mTitle.elementText("YDQXJZT").toString());
			studentInfoSearch.setBeforeGrade(mTitle.elementText("YDQSZNJ").toString());

			studentInfoSearch.setAfterCollege(mTitle.elementText("YDHXY").toString());
			studentInfoSearch.setAfterDepartment(mTitle.elementText("YDHXI").toString());
			studentInfoSearch.setAfterMajor(mTitle.elementText("YDHZY").toString());
			studentInfoSearch.setAfterSchoolLength(mTitle.elementText("YDHXZ").toString());
			studentInfoSearch.setAfterClass(mTitle.elementText("YDHXZB").toString());
			studentInfoSearch.setAfterStatus(mTitle.elementText("YDHXJZT").toString());
			studentInfoSearch.setAfterGrade(mTitle.elementText("YDHSZNJ").toString());

		}
		return studentInfoSearch;
	}	

}
