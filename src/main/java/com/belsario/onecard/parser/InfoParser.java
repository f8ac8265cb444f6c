/*
 * Turns a consumption-record reply into a list of ConsumeRecord: each row child of the root, in
 * document order, becomes one record, and its four fields come from BalanceParser.text, so a
 * missing child becomes an empty string.
 */
package com.belsario.onecard.parser;

import com.belsario.onecard.model.ConsumeRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 解析消费记录的返回：每个 row 元素一条记录（jysj 时间、dd 地点、je 金额、ye 余额）
 */
public class InfoParser {

	public static List parse(String xml) throws DocumentException {
		Document doc = DocumentHelper.parseText(xml);
		List records = new ArrayList();
		// Only children named row are visited; other root children are skipped, and a reply with
		// no rows yields an empty list rather than null.
		for (Iterator it = doc.getRootElement().elementIterator("row"); it.hasNext();) {
			Element row = (Element) it.next();
			ConsumeRecord record = new ConsumeRecord();
			record.date = BalanceParser.text(row, "jysj");
			record.area = BalanceParser.text(row, "dd");
			record.bill = BalanceParser.text(row, "je");
			record.balance = BalanceParser.text(row, "ye");
			records.add(record);
		}
		return records;
	}
}
