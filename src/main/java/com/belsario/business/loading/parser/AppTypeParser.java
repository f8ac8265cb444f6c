/*
 * Parses the app-type reply XML into one AppInfo. The root's AppType children supply the app name
 * and login type. Only when the app name is mh are the ModuleType children read for the BottomType
 * id, name, address, logo and URL. Each matching child overwrites the earlier values, so the last
 * one wins.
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

import com.belsario.business.loading.model.AppInfo;

public class AppTypeParser {

	public static AppInfo parseAppTypes(String response) throws DocumentException {
		AppInfo loginType = new AppInfo();
		String appName = "";
		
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
		
		Iterator it = recordset.elementIterator("AppType");
		while (it.hasNext()) {
			Element elem = (Element) it.next();
			appName = elem.elementText("AppName").toString();
			loginType.setAppName(elem.elementText("AppName"));
			loginType.setLoginType(elem.elementText("LoginType"));
		}
		
		// Example: AppType children with AppName oa and then mh leave appName as mh, so ModuleType
		// is read.
		if ("mh".equals(appName)) {
			
			it = recordset.elementIterator("ModuleType");
			while (it.hasNext()) {
				Element elem = (Element) it.next();
				loginType.setBottomTypeId(elem.elementText("BottomTypeID"));
				loginType.setBottomTypeName(elem.elementText("BottomTypeName"));
				loginType.setBottomTypeAddress(elem.elementText("BottomTypeAddress"));
				loginType.setBottomTypeLogo(elem.elementText("BottomTypeLogo"));
				loginType.setBottomTypeUrl(elem.elementText("BottomTypeUrl"));
			}
			
		}

		return loginType;
	}
}
