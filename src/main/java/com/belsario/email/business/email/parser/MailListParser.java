/*
 * Parses a folder page: folder type and total come from the root, then each mail element goes
 * through MailInfoParser.fill plus its read flag. start is not set here and keeps its default of
 * 1.
 */
package com.belsario.email.business.email.parser;

import com.belsario.email.business.email.entity.MailDetail;
import com.belsario.email.business.email.entity.MailListResult;

import java.util.Iterator;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * Folder page: &lt;maillist&gt;&lt;type/&gt;&lt;total/&gt;&lt;mail&gt;&lt;id/&gt;&lt;title/&gt;&lt;sender/&gt;
 * &lt;senderCode/&gt;&lt;date/&gt;&lt;read/&gt;&lt;/mail&gt;...&lt;/maillist&gt;; read is 1 or 0.
 */
public class MailListParser {

  public static MailListResult parse(String xml) throws DocumentException {
    Element root = MailInfoParser.root(xml);
    MailListResult result = new MailListResult();
    result.setType(toInt(root.elementTextTrim("type")));
    result.setTotal(toInt(root.elementTextTrim("total")));
    for (Iterator it = root.elementIterator("mail"); it.hasNext();) {
      Element e = (Element) it.next();
      MailDetail mail = MailInfoParser.fill(e);
      // Only the exact text "0" marks a mail unread, so a missing or other value counts as read.
      mail.setRead(!"0".equals(e.elementTextTrim("read")));
      result.getMails().add(mail);
    }
    return result;
  }

  /**
   * Missing or non-numeric text gives 0.
   */
  private static int toInt(String text) {
    try {
      return Integer.parseInt(text);
    } catch (Exception e) {
      return 0;
    }
  }
}
