/*
 * Parses a single-contact reply by finding the root's contact child and mapping it with
 * ContactListParser's shared helpers.
 */
package com.belsario.contact.business.contact.parser;

import com.belsario.contact.business.contact.model.ContactInfo;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * 联系人详情：根元素下的 contact 元素，字段同列表
 */
public class ContactXmlParser {

	public static ContactInfo parse(String xml) throws DocumentException {
		Element contact = ContactListParser.read(xml).element("contact");
		// A reply without a contact element returns null instead of throwing.
		return contact == null ? null : ContactListParser.toContact(contact);
	}
}
