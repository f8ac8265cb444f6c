/*
 * Parses an XML reply into an ApiResult holding code and message. The ResultInfo element is either
 * the root or a direct child of it; if neither, both texts are read from the root itself. Missing
 * elements give empty strings, and malformed XML throws DocumentException.
 */
package com.belsario.core.util;

import com.belsario.core.model.ApiResult;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 服务端错误回复解析：&lt;ResultInfo&gt;&lt;code/&gt;&lt;message/&gt;&lt;/ResultInfo&gt;（ResultInfo是根，或是根的子元素）
 */
public class ResultInfoParser {

	public static ApiResult parse(String xmlString) throws DocumentException {
		SAXReader reader = new SAXReader();
		// 禁止加载外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// Returns empty input rather than null, because a null from an EntityResolver
				// makes the parser fall back to its default resolution.
				return new InputSource(new StringReader(""));
			}
		});
		Document doc = reader.read(new StringReader(xmlString));
		Element info = doc.getRootElement();
		if (!"ResultInfo".equals(info.getName())) {
			Element inner = info.element("ResultInfo");
			if (inner != null) {
				info = inner;
			}
		}
		ApiResult result = new ApiResult();
		// elementTextTrim returns null for a missing child, which becomes an empty string.
		result.setCode(info.elementTextTrim("code") == null ? "" : info.elementTextTrim("code"));
		result.setMessage(info.elementTextTrim("message") == null ? "" : info.elementTextTrim("message"));
		return result;
	}
}
