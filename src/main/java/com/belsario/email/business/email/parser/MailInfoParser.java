/*
 * Parses a single mail reply into MailDetail and holds the helpers the other parsers share. root
 * parses the text and turns a server error reply into an exception, fill copies one mail element's
 * children, and text reads one child.
 */
package com.belsario.email.business.email.parser;

import com.belsario.email.business.email.entity.MailDetail;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * One mail: &lt;mail&gt;&lt;id/&gt;&lt;title/&gt;&lt;sender/&gt;&lt;senderCode/&gt;&lt;receivers/&gt;
 * &lt;receiverCodes/&gt;&lt;copyto/&gt;&lt;copytoCodes/&gt;&lt;date/&gt;&lt;content/&gt;&lt;/mail&gt;.
 * A ResultInfo root (the server's error reply) throws with the server's message.
 */
public class MailInfoParser {

  public static MailDetail parse(String xml) throws DocumentException {
    return fill(root(xml));
  }

  static Element root(String xml) throws DocumentException {
    Document doc = DocumentHelper.parseText(xml);
    Element root = doc.getRootElement();
    // Error replies are well-formed XML, so this turns them into the same DocumentException that
    // malformed text gives, carrying the server's message.
    if ("ResultInfo".equals(root.getName())) {
      throw new DocumentException(root.elementTextTrim("message"));
    }
    return root;
  }

  /**
   * The element's name is not checked, which lets MailListParser reuse this for each row. Children
   * a row lacks stay empty.
   */
  static MailDetail fill(Element e) {
    MailDetail mail = new MailDetail();
    mail.setId(text(e, "id"));
    mail.setTitle(text(e, "title"));
    mail.setSender(text(e, "sender"));
    mail.setSenderCode(text(e, "senderCode"));
    mail.setReceivers(text(e, "receivers"));
    mail.setReceiverCodes(text(e, "receiverCodes"));
    mail.setCopyTo(text(e, "copyto"));
    mail.setCopyToCodes(text(e, "copytoCodes"));
    mail.setDate(text(e, "date"));
    mail.setContent(text(e, "content"));
    return mail;
  }

  static String text(Element e, String name) {
    String value = e.elementText(name);
    // A missing child gives an empty string instead of null.
    return value == null ? "" : value.trim();
  }
}
