/*
 * Turns a getTableInfo XML reply into one AffairDetail. The task element fills the record's
 * identity fields, and each info row becomes an AffairDetailItem. Rows are ordered numerically by
 * xh before attachment rows are added. Finally every item whose coloum is "标题" is dropped, and the
 * remaining list is attached to the record.
 */
package com.belsario.business.mh.affair.parser;

import com.belsario.business.mh.affair.model.AffairDetailItem;
import com.belsario.business.mh.affair.model.AffairDetail;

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

/**
* <p>Title: 事务具体解析帮助类</p>
 */
public class AffairDetailParser  {
	/**
	 * 解析xml字符串,返回事务具体属性的列表
	 * @param xmlString
	 * @return
	 * @throws DocumentException
	 */
	public static AffairDetail parse(String xmlString) throws DocumentException {
		
		// Builds one AffairDetail from the response; items come from "info" rows sorted by xh, then
		// "fjinfo" attachment rows appended after them.
		List<AffairDetailItem> dataList = new ArrayList<AffairDetailItem>();
		
		AffairDetail task = new AffairDetail();
		
		SAXReader reader = new SAXReader();
		// 禁止加载外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Document xmlDoc = reader.read(new ByteArrayInputStream(xmlString.getBytes()));
		Element docRoot = xmlDoc.getRootElement();

		//绑定基本的事务相关信息
		for (Iterator it = docRoot.elementIterator("task"); it.hasNext();) {
			Element taskElement = (Element) it.next();

			// elementText returns null for a missing child, so each of these five children is
			// required; otherwise toString throws NullPointerException.
			task.setId(taskElement.elementText("id").toString());
			task.setZid(taskElement.elementText("zid").toString());
			task.setFtfs(taskElement.elementText("ftfs").toString());
			task.setFtzd(taskElement.elementText("ftzd").toString());
			task.setTablename(taskElement.elementText("tablename").toString());

		}		
		//绑定事务属性
		for (Iterator it = docRoot.elementIterator("info"); it.hasNext();) {
			AffairDetailItem infoElement = new AffairDetailItem();
			Element itemElement = (Element) it.next();
			
			// xh is kept as text here but must be a decimal integer, because the sort below parses
			// it.
			String xh = itemElement.elementText("xh").toString();
			String coloum = itemElement.elementText("coloum").toString();
			String coloumName = itemElement.elementText("coloumName").toString();
			String coloumValue = itemElement.elementText("coloumValue").toString();
			
			infoElement.setXh(xh);
			infoElement.setColoum(coloum);
			infoElement.setColoumName(coloumName);
			infoElement.setColoumValue(coloumValue);		 			
			dataList.add(infoElement);
		}
		
		//按序号冒泡排序
		{
			AffairDetailItem tampHuanzhe = new AffairDetailItem();
			// Sorts ascending by numeric xh using a bubble sort. Only strictly greater pairs swap,
			// so rows with equal xh keep document order. Trace: xh 3,1,2 becomes 1,3,2 and then
			// 1,2,3 within the first pass. With zero or one row the outer loop does not run. A
			// non-numeric xh throws NumberFormatException out of parse.
			for (int i = 0; i < dataList.size() - 1; i++) {
				for (int j = 0; j < dataList.size() - i - 1; j++) {
					if (Integer.parseInt(dataList.get(j).getXh()) >Integer.parseInt(dataList.get(j + 1).getXh())) {
						tampHuanzhe = dataList.get(j);
						dataList.set(j, dataList.get(j + 1));
						dataList.set(j + 1, tampHuanzhe);
					}
				}
			}
		}
		
        //绑定附件的属性
		for (Iterator it = docRoot.elementIterator("fjinfo"); it.hasNext();) {
			AffairDetailItem infoElement = new AffairDetailItem();
			Element itemElement = (Element) it.next();
			
			// Attachment rows carry no xh and are appended after the sort, so they stay in
			// document order at the end of the list.
			String xh = "fjinfo";
			String coloum = itemElement.elementText("id").toString();
			String coloumName = itemElement.elementText("name").toString();
			String fileSize = itemElement.elementText("size").toString();
			
			// The stored fields do not follow the local names. coloum holds the literal "fjinfo",
			// coloumName holds the attachment id, coloumValue holds its name, and fileSize holds
			// its size.
			infoElement.setColoum(xh);
			infoElement.setColoumName(coloum);
			infoElement.setColoumValue(coloumName);
			infoElement.setFileSize(fileSize);			 			
			dataList.add(infoElement);
		}
		
		//过滤掉标题属性
		{
			
			// Walking from the last index down means remove(i) only shifts items already checked,
			// so no unvisited item is skipped. For example, with rows A, 标题, B, index 1 is removed
			// and index 0 is checked next.
			int i = dataList.size() - 1;
			
			while(i >= 0) {
				AffairDetailItem temp = dataList.get(i);
				// Attachment rows have coloum "fjinfo", so only info rows can match here.
				if (temp.getColoum().equals("标题")) {
					dataList.remove(i);
				}
				i--;
			}
		}
		
		// The list stored here is the filtered, ordered result: sorted info rows first, then
		// attachments.
		task.setItems(dataList);
		
		return task;
	}
	
}
