/*
 * Parses the version-check reply XML into a VersionInfo, copying PROMPT, UPDATETPYE, URL and
 * SERVEADDRESS from each VERSION child of the root. With several VERSION children the last one's
 * values win; with none the VersionInfo is returned as constructed.
 */
package com.belsario.business.loading.parser;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.business.loading.model.VersionInfo;

public class VersionParser {

	public static VersionInfo parseVersion(String response) throws DocumentException {
		VersionInfo version = new VersionInfo();

		ByteArrayInputStream inputStream = null;

		inputStream = new ByteArrayInputStream(response.getBytes());

		SAXReader reader = new SAXReader();
		// 不加载外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Document document = reader.read(inputStream);
		Element recordset = document.getRootElement();

		Iterator it = recordset.elementIterator("VERSION");
		while (it.hasNext()) {
			Element elem = (Element) it.next();
			version.setPrompt(elem.elementText("PROMPT"));
			version.setUpdateType(elem.elementText("UPDATETPYE"));
			version.setUrl(elem.elementText("URL"));
			version.setServerAddress(elem.elementText("SERVEADDRESS"));
		}

		return version;
	}
}
