/*
 * Wraps a dom4j Document parsed from text. parse returns null for null or malformed input instead
 * of throwing, and release drops the document, so later root lookups return null.
 */
package com.belsario.af;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 解析好的XML文档
 */
public class XmlDocument {

	private Document document;

	private XmlDocument(Document document) {
		this.document = document;
	}

	/**
	 * 解析XML文本，无法解析时返回null
	 */
	public static XmlDocument parse(String xml) {
		if (xml == null) {
			return null;
		}
		// Every parse exception is swallowed here, so callers must check the result for null.
		try {
			return new XmlDocument(DocumentHelper.parseText(xml));
		} catch (Exception e) {
			return null;
		}
	}

	public Element getRootElement() {
		// After release the document is null, and this returns null instead of throwing.
		return document == null ? null : document.getRootElement();
	}

	public Element getRoot() {
		return getRootElement();
	}

	/**
	 * 释放文档
	 */
	public static void release(XmlDocument xmlDocument) {
		if (xmlDocument != null) {
			xmlDocument.document = null;
		}
	}
}
