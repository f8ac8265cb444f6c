/*
 * Reads a balance-query reply into one OneCardInfo: the XML text is parsed, and six direct
 * children of the root each fill one field. An absent child gives an empty string through text,
 * which InfoParser also uses for each row.
 */
package com.belsario.onecard.parser;

import com.belsario.onecard.model.OneCardInfo;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 解析余额查询的返回：根元素下 xm（持卡人）、rybh、bm、kh、ye、fksj
 */
public class BalanceParser {

	public static OneCardInfo parse(String xml) throws DocumentException {
		Document doc = DocumentHelper.parseText(xml);
		Element root = doc.getRootElement();
		OneCardInfo info = new OneCardInfo();
		info.setCardholder(text(root, "xm"));
		info.setPersonNumber(text(root, "rybh"));
		info.setDepartment(text(root, "bm"));
		info.setCardNumber(text(root, "kh"));
		info.setBalance(text(root, "ye"));
		info.setIssueTime(text(root, "fksj"));
		return info;
	}

	/**
	 * Returns the named child's text, or "" when e has no such child, so callers never store null.
	 */
	static String text(Element e, String name) {
		String value = e.elementText(name);
		return value == null ? "" : value;
	}
}
