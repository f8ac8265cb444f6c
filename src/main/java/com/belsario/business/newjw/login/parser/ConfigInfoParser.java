/*
 * Parses the configuration reply into a new LoginAccount. The XML is read with dom4j, and the
 * root's WebAppUrl text is stored through setCookie. Malformed XML throws DocumentException to the
 * caller.
 */
package com.belsario.business.newjw.login.parser;

import java.io.ByteArrayInputStream;
import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.business.newjw.login.account.LoginAccount;

/**
 * 解析教务WebApp配置：WebAppUrl 为教务系统地址
 */
public class ConfigInfoParser {

	public static LoginAccount parseConfig(String response) throws DocumentException {
		LoginAccount account = new LoginAccount();

		SAXReader reader = new SAXReader();
		// 不加载外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// Every external entity or DTD reference resolves to empty input, so nothing
				// outside the reply is fetched.
				return new InputSource(new StringReader(""));
			}
		});
		// getBytes uses the platform default charset to re-encode the reply before parsing.
		Document document = reader.read(new ByteArrayInputStream(response.getBytes()));
		Element root = document.getRootElement();
		// If WebAppUrl is missing, dom4j's elementText returns null, and null is what gets stored.
		account.setCookie(root.elementText("WebAppUrl"));

		return account;
	}
}
