/*
 * Builds one RecommendInfo from the root element's children, parsing through
 * HomePageNewsParser.read.
 */
package com.belsario.business.mh.homepage.parser;

import com.belsario.business.mh.homepage.model.RecommendInfo;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * 解析推荐信息：根元素 recommend 下的 id、title、logoPath、content、from、source
 */
public class RecommendParser {

	public static RecommendInfo parseRecommendInfo(String xml) throws DocumentException {
		Element root = HomePageNewsParser.read(xml).getRootElement();
		RecommendInfo recommend = new RecommendInfo();
		// Each field is copied verbatim, and a child missing from the reply leaves its field null.
		recommend.setId(root.elementText("id"));
		recommend.setTitle(root.elementText("title"));
		recommend.setLogoPath(root.elementText("logoPath"));
		recommend.setContent(root.elementText("content"));
		recommend.setFrom(root.elementText("from"));
		recommend.setSource(root.elementText("source"));
		return recommend;
	}
}
