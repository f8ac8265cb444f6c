/*
 * Turns archive service XML replies into model lists with dom4j. parse yields the root element,
 * and every other method reads from that root. The request classes call errorOf first and use a
 * list method only when it returns null. Each list method reads only direct children of the root
 * with the given tag, in document order. A missing child text becomes null in the model.
 */
package com.belsario.archives.business.archives.parser;

import com.belsario.archives.business.archives.model.ArchivesDp;
import com.belsario.archives.business.archives.model.CategoryInfo;
import com.belsario.archives.business.archives.model.InfoItem;
import com.belsario.archives.business.archives.model.Person;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 数字档案的回复。服务器拒绝时根元素带 code（非"0"）和 message
 */
public class ArchivesParser {

	public static Element parse(String xml) throws DocumentException {
		// A new reader per call, so no parser state is shared between replies.
		SAXReader saxReader = new SAXReader();
		// ignore external entities
		saxReader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		// getBytes uses the platform default charset, so the bytes the parser reads depend on the
		// device charset and any encoding the XML declares.
		return saxReader.read(new ByteArrayInputStream(xml.getBytes())).getRootElement();
	}

	/**
	 * 服务器拒绝时的提示，成功时返回null
	 */
	public static String errorOf(Element root) {
		String code = root.elementText("code");
		// A missing code element counts as success too; any value other than "0" is a rejection,
		// and message is returned, which may itself be null.
		if (code == null || "0".equals(code)) {
			return null;
		}
		return root.elementText("message");
	}

	public static ArrayList<ArchivesDp> departments(Element root) {
		ArrayList<ArchivesDp> list = new ArrayList<ArchivesDp>();
		for (Iterator it = root.elementIterator("department"); it.hasNext();) {
			Element e = (Element) it.next();
			ArchivesDp dp = new ArchivesDp();
			dp.setId(e.elementText("id"));
			dp.setName(e.elementText("name"));
			list.add(dp);
		}
		return list;
	}

	public static ArrayList<Person> persons(Element root) {
		ArrayList<Person> list = new ArrayList<Person>();
		for (Iterator it = root.elementIterator("person"); it.hasNext();) {
			Element e = (Element) it.next();
			Person person = new Person();
			person.setId(e.elementText("id"));
			person.setName(e.elementText("name"));
			person.setIcon(e.elementText("icon"));
			person.setPhone(e.elementText("phone"));
			list.add(person);
		}
		return list;
	}

	public static ArrayList<CategoryInfo> categories(Element root) {
		ArrayList<CategoryInfo> list = new ArrayList<CategoryInfo>();
		for (Iterator it = root.elementIterator("category"); it.hasNext();) {
			Element e = (Element) it.next();
			CategoryInfo category = new CategoryInfo();
			category.setId(e.elementText("id"));
			category.setName(e.elementText("name"));
			category.setIcon(e.elementText("icon"));
			list.add(category);
		}
		return list;
	}

	/**
	 * 每个 group 一组，组内每个 item 的 name 为标签、value 为值
	 */
	public static ArrayList<ArrayList<InfoItem>> document(Element root) {
		ArrayList<ArrayList<InfoItem>> groups = new ArrayList<ArrayList<InfoItem>>();
		for (Iterator it = root.elementIterator("group"); it.hasNext();) {
			ArrayList<InfoItem> group = new ArrayList<InfoItem>();
			// A group with no item children still adds an empty inner list, so group positions
			// match the XML.
			for (Iterator items = ((Element) it.next()).elementIterator("item"); items.hasNext();) {
				Element e = (Element) items.next();
				InfoItem item = new InfoItem();
				item.setName(e.elementText("name"));
				item.setId(e.elementText("value"));
				group.add(item);
			}
			groups.add(group);
		}
		return groups;
	}
}
