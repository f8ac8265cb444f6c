package com.belsario.business.mh.affair.parser;

import com.belsario.business.mh.affair.model.AffairDetail;
import com.belsario.business.mh.affair.model.AffairPage;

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
* <p>Title: 我的待办事务解析</p>
 */
public class TodoListParser {

	public static AffairPage parse(String xmlString) throws DocumentException {
		AffairPage page = new AffairPage();
		List<AffairDetail> dataList = new ArrayList<AffairDetail>();
		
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
		
		// All six children (id, title, time, qcr, lx and tablename) are required for each task; a
		// missing one throws NullPointerException through toString on null.
		for (Iterator it = docRoot.elementIterator("task"); it.hasNext();) {
			AffairDetail task = new AffairDetail();
			Element taskElement = (Element) it.next();
			
			String id = taskElement.elementText("id").toString();
			String title = taskElement.elementText("title").toString();
			String time = taskElement.elementText("time").toString();
			String qcr = taskElement.elementText("qcr").toString();
			String lx = taskElement.elementText("lx").toString();
			String tablename = taskElement.elementText("tablename").toString();
			
			task.setId(id);
			task.setTitle(title);
			task.setTime(time);
			task.setQcr(qcr);
			task.setLx(lx);
			task.setTablename(tablename);
			dataList.add(task);
		}
		
		// With several page elements the last sum wins; with none, setSum is never called.
		for (Iterator it = docRoot.elementIterator("page"); it.hasNext();) {
			Element pageElement = (Element) it.next();
			
			
			int sum = Integer.parseInt(pageElement.elementText("sum").toString());
			
			page.setSum(sum);
		}
		
		// Tasks are attached even when none were found, so a reply with no task elements yields an
		// empty task list.
		page.setTasks(dataList);
		return page;
	}
}
