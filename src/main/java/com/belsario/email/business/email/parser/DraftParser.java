package com.belsario.email.business.email.parser;

import com.belsario.email.business.email.entity.MailDetail;

import org.dom4j.DocumentException;

/**
 * A saved draft has the layout of one mail (see MailInfoParser).
 */
public class DraftParser {

  /**
   * Same layout and same error handling as MailInfoParser.parse.
   */
  public static MailDetail parse(String xml) throws DocumentException {
    return MailInfoParser.parse(xml);
  }
}
