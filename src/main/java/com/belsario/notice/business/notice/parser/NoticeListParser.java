/*
 * Turns the three list reply formats into NoticeList objects. Each entry point calls root, which
 * parses the XML and turns a ResultInfo reply into an exception. It then walks the repeated child
 * elements and maps their differently named children onto the same NoticeInfo fields through row.
 * Only the OA-style format carries a page index, a total and new flags; the other two set the
 * total to the number of rows parsed.
 */
package com.belsario.notice.business.notice.parser;

import com.belsario.notice.business.notice.model.NoticeInfo;
import com.belsario.notice.business.notice.model.NoticeList;

import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 通知公告列表解析。OA和学工最新通知：&lt;noticelist&gt;&lt;pageindex/&gt;&lt;total/&gt;
 * &lt;notice&gt;&lt;id/&gt;&lt;title/&gt;&lt;source/&gt;&lt;senddate/&gt;&lt;isnew/&gt;&lt;/notice&gt;...；
 * 教务：&lt;PostList&gt;&lt;Post&gt;&lt;PostID/&gt;&lt;Title/&gt;&lt;Publisher/&gt;&lt;PostTime/&gt;&lt;/Post&gt;...；
 * 学工通知公告：&lt;tzgglist&gt;&lt;tzgg&gt;&lt;xh/&gt;&lt;bt/&gt;&lt;fbbm/&gt;&lt;fbsj/&gt;&lt;/tzgg&gt;...。
 * 服务端的错误回复（ResultInfo）抛出DocumentException，其消息为服务端的message。
 */
public class NoticeListParser {

	/**
	 * 解析出根元素，根为ResultInfo时抛出带服务端消息的异常
	 */
	static Element root(String xml) throws DocumentException {
		Document doc = DocumentHelper.parseText(xml);
		Element root = doc.getRootElement();
		// Only the root name is checked, so any other root is treated as a list; one without
		// matching children gives an empty list.
		if ("ResultInfo".equals(root.getName())) {
			throw new DocumentException(root.elementTextTrim("message"));
		}
		return root;
	}

	public static NoticeList parseNoticeList(String xml) throws DocumentException {
		Element root = root(xml);
		NoticeList list = new NoticeList();
		list.setPageIndex(toInt(root.elementTextTrim("pageindex"), 1));
		list.setTotalCount(toInt(root.elementTextTrim("total"), 0));
		for (Iterator it = root.elementIterator("notice"); it.hasNext();) {
			Element e = (Element) it.next();
			list.getItems().add(row(e, "id", "title", "source", "senddate"));
			// The notice added just above is the last item. After trimming, isnew must equal "1"
			// to mark it new; any other value, or no element at all, gives false.
			list.getItems().get(list.getItemCount() - 1).setNew("1".equals(e.elementTextTrim("isnew")));
		}
		return list;
	}

	public static NoticeList parseJwList(String xml) throws DocumentException {
		Element root = root(xml);
		NoticeList list = new NoticeList();
		for (Iterator it = root.elementIterator("Post"); it.hasNext();) {
			list.getItems().add(row((Element) it.next(), "PostID", "Title", "Publisher", "PostTime"));
		}
		// This format has no paging data, so for example 7 Post elements give a total of 7 while
		// the page index stays 1.
		list.setTotalCount(list.getItemCount());
		return list;
	}

	public static NoticeList parseTzggList(String xml) throws DocumentException {
		Element root = root(xml);
		NoticeList list = new NoticeList();
		for (Iterator it = root.elementIterator("tzgg"); it.hasNext();) {
			list.getItems().add(row((Element) it.next(), "xh", "bt", "fbbm", "fbsj"));
		}
		list.setTotalCount(list.getItemCount());
		return list;
	}

	/**
	 * 按给定的子元素名读出一条通知
	 */
	static NoticeInfo row(Element e, String id, String title, String source, String date) {
		NoticeInfo info = new NoticeInfo();
		info.setId(text(e, id));
		info.setTitle(text(e, title));
		info.setSource(text(e, source));
		info.setSendDate(text(e, date));
		return info;
	}

	static String text(Element e, String name) {
		// elementText returns null for a missing child, which is turned into "" so that fields
		// filled here are never null.
		String value = e.elementText(name);
		return value == null ? "" : value.trim();
	}

	private static int toInt(String text, int defaultValue) {
		try {
			// Null or non-numeric text, such as "abc", makes parseInt throw, and the default is
			// returned; the callers pass text that elementTextTrim has already trimmed.
			return Integer.parseInt(text);
		} catch (Exception e) {
			return defaultValue;
		}
	}
}
