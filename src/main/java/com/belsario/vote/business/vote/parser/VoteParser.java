/*
 * Reads vote service replies with dom4j: parse returns the root element, errorOf reports a
 * server-side error, and items turns each item child into a VoteItem.
 */
package com.belsario.vote.business.vote.parser;

import com.belsario.vote.business.vote.entity.VoteItem;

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
 * 投票的回复：根元素下的 theme（url、style、deadline）和 item；失败时根元素带 code（非"0"）和 message
 */
public class VoteParser {

	public static Element parse(String xml) throws DocumentException {
		SAXReader saxReader = new SAXReader();
		// ignore external entities
		saxReader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// Every external entity or DTD resolves to empty input, so parsing reads nothing
				// outside the given text.
				return new InputSource(new StringReader(""));
			}
		});
		return saxReader.read(new ByteArrayInputStream(xml.getBytes())).getRootElement();
	}

	/**
	 * 失败时的提示，成功时返回null
	 */
	public static String errorOf(Element root) {
		String code = root.elementText("code");
		// A missing code or code "0" means success; any other code returns the message text, which
		// is null when there is no message element.
		if (code == null || "0".equals(code)) {
			return null;
		}
		return root.elementText("message");
	}

	public static ArrayList<VoteItem> items(Element root) {
		ArrayList<VoteItem> items = new ArrayList<VoteItem>();
		// Only direct item children of root are read, in document order; a missing child element
		// leaves its field null.
		for (Iterator it = root.elementIterator("item"); it.hasNext();) {
			Element e = (Element) it.next();
			VoteItem item = new VoteItem();
			item.setId(e.elementText("id"));
			item.setTitle(e.elementText("title"));
			item.setDepartment(e.elementText("department"));
			item.setPartner(e.elementText("partner"));
			item.setImageUrl(e.elementText("image"));
			item.setStatus(e.elementText("status"));
			item.setVoteCount(e.elementText("count"));
			items.add(item);
		}
		return items;
	}
}
