/*
 * Turns a department-and-people reply into a flat list of MailContact, each flagged as department
 * or person. It serves name searches and, through FirstDepParser, the top-level departments.
 */
package com.belsario.email.business.email.parser;

import com.belsario.email.business.email.entity.MailContact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * Departments and people: &lt;result&gt;&lt;dep&gt;&lt;code/&gt;&lt;name/&gt;&lt;/dep&gt;...
 * &lt;user&gt;&lt;code/&gt;&lt;name/&gt;&lt;/user&gt;...&lt;/result&gt;, departments first.
 */
public class DepUserParser {

  public static List<MailContact> parse(String xml) throws DocumentException {
    Element root = MailInfoParser.root(xml);
    List<MailContact> list = new ArrayList<MailContact>();
    // All dep entries come before any user entry, whatever their order in the XML. A reply with
    // neither gives an empty list.
    for (Iterator it = root.elementIterator("dep"); it.hasNext();) {
      Element e = (Element) it.next();
      list.add(new MailContact(MailInfoParser.text(e, "code"), MailInfoParser.text(e, "name"), true));
    }
    for (Iterator it = root.elementIterator("user"); it.hasNext();) {
      Element e = (Element) it.next();
      list.add(new MailContact(MailInfoParser.text(e, "code"), MailInfoParser.text(e, "name"), false));
    }
    return list;
  }
}
