/*
 * Builds one AffairDetail with its field list from an XML response. Header values come from task
 * elements. Form fields come from info elements and are sorted by their numeric xh. Attachment
 * entries come from fjinfo elements and are appended after the sorted fields. Finally, every item
 * whose column is the literal "标题" is removed before the list is attached.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.parser;

import com.belsario.business.mh.affair.model.AffairDetail;
import com.belsario.business.mh.affair.model.AffairDetailItem;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class TaskParser {
	private static SAXReader createReader() {
		SAXReader reader = new SAXReader();
		reader.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				// Every external entity resolves to empty input, so only the given string is
				// parsed.
				return new InputSource(new StringReader(""));
			}
		});
		return reader;
	}

	public static AffairDetail parseTask(String result)throws DocumentException{
		List list = new ArrayList();
	    AffairDetail affairItem = new AffairDetail();

		SAXReader reader = createReader();

		Document document = reader.read(new StringReader(result));
		
		Element root = document.getRootElement();
		// With several task elements, each one overwrites the header fields, so the last one's
		// values remain.
		for (Iterator i = root.elementIterator("task"); i.hasNext();) {
			Element xxxe = (Element) i.next();
			affairItem.setId(xxxe.elementText("id").toString());
			affairItem.setZid(xxxe.elementText("zid").toString());
			affairItem.setFtfs(xxxe.elementText("ftfs").toString());
			affairItem.setFtzd(xxxe.elementText("ftzd").toString());
			affairItem.setTableName(xxxe.elementText("tablename").toString());
		}
		for (Iterator i = root.elementIterator("info"); i.hasNext();) {
			AffairDetailItem filed = new AffairDetailItem();
			Element xxxe = (Element) i.next();
			filed.setXh(xxxe.elementText("xh").toString());
			// The child names read here are coloum, coloumName and coloumValue, and the XML must
			// use exactly these names.
			filed.setColumn(xxxe.elementText("coloum").toString());
			filed.setColumnName(xxxe.elementText("coloumName").toString());
			filed.setColumnValue(xxxe.elementText("coloumValue").toString());
			list.add(filed);
		}
		// 按序号(xh)冒泡排序
		AffairDetailItem field1 = new AffairDetailItem();
		// Each pass moves the largest remaining xh to the end; for example, xh 3,1,2 becomes 1,3,2
		// and then 1,2,3 in the first pass, and the second pass changes nothing. A list with zero
		// or one item skips the loop, because size-1 is at most 0.
		for (int i = 0; i < list.size() - 1; i++) {
			for (int j = 0; j < list.size() - i - 1; j++) {
				// Every xh must parse as an integer, or NumberFormatException ends the parse;
				// equal values are never swapped, so they keep their original order.
				if (Integer.parseInt(((AffairDetailItem) list.get(j)).getXh()) > Integer.parseInt(((AffairDetailItem) list.get(j + 1)).getXh())) {
					field1 = (AffairDetailItem) list.get(j);
					list.set(j, (AffairDetailItem) list.get(j + 1));
					list.set(j + 1, field1);
				}
			}
		}
		// Attachments are added after sorting, so they always follow the fields; each one is
		// tagged with the fixed column fjinfo, with its id in columnName and its name in
		// columnValue.
		for (Iterator i = root.elementIterator("fjinfo"); i.hasNext();) {
			AffairDetailItem filed = new AffairDetailItem();
			Element xxxe = (Element) i.next();
			filed.setColumn("fjinfo");
			filed.setColumnName(xxxe.elementText("id").toString());
			filed.setColumnValue(xxxe.elementText("name").toString());
			filed.setSize(xxxe.elementText("size").toString());
			list.add(filed);
		}
		// The loop walks backwards, so removing an item does not shift the items still to be
		// checked.
		for (int i = list.size() - 1; i >= 0; i--) {
			// getColumn is called on every item, so each info element's coloum text must be
			// present; attachment items always carry fjinfo.
			if (((AffairDetailItem) list.get(i)).getColumn().equals("标题")) {
				list.remove(i);
			}
		}
		affairItem.setFieldList(list);
		return affairItem;
	}
}
