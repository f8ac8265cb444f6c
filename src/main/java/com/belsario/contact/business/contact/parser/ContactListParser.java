/*
 * Turns contact XML into ContactInfo objects with dom4j. read parses a string and returns its root
 * element, and toContact maps one contact element. parse walks the root's contact children, and
 * ContactXmlParser reuses read and toContact for a single contact.
 */
package com.belsario.contact.business.contact.parser;

import com.belsario.contact.business.contact.model.ContactInfo;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 通讯录列表：每个 contact 元素一个联系人
 */
public class ContactListParser {

	/**
	 * Contacts keep document order; a root with no contact children gives an empty list, and
	 * malformed XML throws DocumentException.
	 */
	public static List<ContactInfo> parse(String xml) throws DocumentException {
		Element root = read(xml);
		List<ContactInfo> contacts = new ArrayList<ContactInfo>();
		// Only direct children of the root named contact are visited; deeper ones are ignored.
		Iterator it = root.elementIterator("contact");
		while (it.hasNext()) {
			contacts.add(toContact((Element) it.next()));
		}
		return contacts;
	}

	/**
	 * Package-private so ContactXmlParser can share the same parser setup.
	 */
	static Element read(String xml) throws DocumentException {
		SAXReader saxReader = new SAXReader();
		// ignore external entities
		saxReader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// External entities resolve to empty input, so no outside content is loaded while
				// parsing.
				return new InputSource(new StringReader(""));
			}
		});
		// getBytes uses the platform default charset to turn the string back into bytes for the
		// parser.
		return saxReader.read(new ByteArrayInputStream(xml.getBytes())).getRootElement();
	}

	/**
	 * 一个 contact 元素的各字段，categories 下的 category 依次为各个手机号
	 */
	static ContactInfo toContact(Element e) {
		ContactInfo contact = new ContactInfo();
		// elementText returns null for a missing child, so any absent field is stored as null.
		contact.setUsername(e.elementText("username"));
		contact.setName(e.elementText("name"));
		contact.setPinyin(e.elementText("pinyin"));
		contact.setInitials(e.elementText("initials"));
		contact.setOffice(e.elementText("office"));
		contact.setEmail(e.elementText("email"));
		contact.setPosition(e.elementText("position"));
		contact.setDepartment(e.elementText("department"));
		contact.setPhone(e.elementText("phone"));
		contact.setMobile(e.elementText("mobile"));
		contact.setAddress(e.elementText("address"));
		contact.setRemark(e.elementText("remark"));
		// Only direct category children of categories are read, as raw text without trimming.
		List<String> categories = new ArrayList<String>();
		Element group = e.element("categories");
		if (group != null) {
			for (Iterator it = group.elementIterator("category"); it.hasNext();) {
				categories.add(((Element) it.next()).getText());
			}
		}
		// With no categories element the result is an empty array, never null; for two categories
		// holding a and b it is {"a", "b"}.
		contact.setCategories(categories.toArray(new String[categories.size()]));
		return contact;
	}
}
