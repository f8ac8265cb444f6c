/*
 * Parses a notice detail reply for each of the three formats. It reuses NoticeListParser's root,
 * row and text helpers on the root element itself, then adds the body text. An error reply throws
 * DocumentException carrying the server's message, and a missing field reads as "".
 */
package com.belsario.notice.business.notice.parser;

import com.belsario.notice.business.notice.model.NoticeInfo;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * 通知公告详情解析，元素名与列表相同，另加正文：OA &lt;notice&gt;...&lt;content/&gt;，
 * 教务 &lt;Post&gt;...&lt;Content/&gt;，学工 &lt;tzgg&gt;...&lt;nr/&gt;
 */
public class NoticeInfoParser {

	/**
	 * Fields are read straight from the root rather than from child notice elements, so the reply
	 * describes one notice.
	 */
	public static NoticeInfo parseOaInfo(String xml) throws DocumentException {
		Element root = NoticeListParser.root(xml);
		NoticeInfo info = NoticeListParser.row(root, "id", "title", "source", "senddate");
		info.setContent(NoticeListParser.text(root, "content"));
		return info;
	}

	public static NoticeInfo parseJwInfo(String xml) throws DocumentException {
		Element root = NoticeListParser.root(xml);
		NoticeInfo info = NoticeListParser.row(root, "PostID", "Title", "Publisher", "PostTime");
		info.setContent(NoticeListParser.text(root, "Content"));
		return info;
	}

	public static NoticeInfo parseXgInfo(String xml) throws DocumentException {
		Element root = NoticeListParser.root(xml);
		NoticeInfo info = NoticeListParser.row(root, "xh", "bt", "fbbm", "fbsj");
		info.setContent(NoticeListParser.text(root, "nr"));
		return info;
	}
}
