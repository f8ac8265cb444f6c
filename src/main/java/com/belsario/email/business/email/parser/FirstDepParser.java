package com.belsario.email.business.email.parser;

import com.belsario.email.business.email.entity.MailContact;

import java.util.List;

import org.dom4j.DocumentException;

/**
 * The top-level departments come in the layout of a search result (see DepUserParser).
 */
public class FirstDepParser {

  /**
   * Parsed exactly like a name search result.
   */
  public static List<MailContact> parse(String xml) throws DocumentException {
    return DepUserParser.parse(xml);
  }
}
