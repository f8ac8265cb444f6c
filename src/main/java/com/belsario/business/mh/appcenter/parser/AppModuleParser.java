/*
 * Parses app-group XML in two levels. Each group element becomes an AppTypeGroup, and each app
 * inside it becomes an AppInfo, kept in document order. read sets up a dom4j reader whose entity
 * lookups always return an empty source. Any exception in the whole parse makes parseModules
 * return null, never a partial list.
 */
package com.belsario.business.mh.appcenter.parser;

import com.belsario.business.mh.appcenter.model.AppInfo;
import com.belsario.business.mh.appcenter.model.AppTypeGroup;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 解析应用分组：子元素 group（属性 typeId、name），组内 app（id、fwbm、name、type、url、
 * downloadUrl、packageName、fileName、sortOrder）；XML 无法解析时返回 null
 */
public class AppModuleParser {

	/**
	 * A root with no group children gives an empty list, not null, which the request classes also
	 * treat as a failure.
	 */
	public static ArrayList parseModules(String xml) {
		try {
			// A null xml throws NullPointerException inside read, which the catch turns into null.
			Element root = read(xml).getRootElement();
			ArrayList groups = new ArrayList();
			Iterator groupIterator = root.elementIterator("group");
			while (groupIterator.hasNext()) {
				Element groupEle = (Element) groupIterator.next();
				AppTypeGroup group = new AppTypeGroup();
				// typeId is required: a missing attribute gives Integer.parseInt(null), which
				// throws and makes the whole result null.
				group.setTypeId(Integer.parseInt(groupEle.attributeValue("typeId")));
				group.setName(groupEle.attributeValue("name"));
				ArrayList items = new ArrayList();
				Iterator appIterator = groupEle.elementIterator("app");
				while (appIterator.hasNext()) {
					Element appEle = (Element) appIterator.next();
					AppInfo info = new AppInfo();
					info.setId(appEle.elementText("id"));
					// fwbm must be an integer, for example "12" gives 12; a missing or non-numeric
					// value discards every group parsed so far.
					info.setDeptCode(Integer.parseInt(appEle.elementText("fwbm")));
					info.setName(appEle.elementText("name"));
					// The name text fills both name and title.
					info.setTitle(appEle.elementText("name"));
					info.setType(appEle.elementText("type"));
					// Missing child elements leave these fields null; only the integer fields fail
					// the parse.
					info.setUrl(appEle.elementText("url"));
					info.setDownloadUrl(appEle.elementText("downloadUrl"));
					info.setPackage(appEle.elementText("packageName"));
					info.setFileName(appEle.elementText("fileName"));
					String sortOrder = appEle.elementText("sortOrder");
					// A missing sortOrder becomes 0, but a present non-numeric one such as "a"
					// throws and the whole result becomes null.
					info.setSortOrder(sortOrder == null ? 0 : Integer.parseInt(sortOrder));
					items.add(info);
				}
				group.setItems(items);
				groups.add(group);
			}
			return groups;
		} catch (Exception e) {
			return null;
		}
	}

	/** 不解析外部实体 */
	static Document read(String xml) throws Exception {
		SAXReader reader = new SAXReader();
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		// The string is encoded as UTF-8 bytes before parsing.
		return reader.read(new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}
}
