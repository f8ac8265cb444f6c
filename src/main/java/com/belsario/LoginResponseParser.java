/*
 * Parses XML response strings with dom4j. parseUserInfo copies each mh element's fields into the
 * shared UserInfoData singleton and keeps its app token in a static field. isNotFoundResponse and
 * getErrorMessage check the root's code for 404 and read its message. Every parse uses a reader
 * whose entity resolver returns empty input.
 */
package com.belsario;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.Iterator;

import com.belsario.core.model.UserInfoData;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class LoginResponseParser {
	/**
	 * Set by parseUserInfo from the last mh element and null until then; a later call that finds
	 * no mh element keeps the old value.
	 */
	private static String appToken = null;

	private static SAXReader createReader() {
		SAXReader reader = new SAXReader();
		// Any DTD or external entity resolves to an empty stream, so the reader fetches nothing by
		// publicId or systemId.
		reader.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		return reader;
	}

	private static Document parseText(String text) throws DocumentException {
		return createReader().read(new StringReader(text));
	}

	public static Object parseUserInfo(String resp) throws DocumentException {

		SAXReader reader = createReader();
		// getBytes uses the platform default charset, so how non-ASCII text decodes depends on the
		// device encoding.
		Document doc = reader.read(new ByteArrayInputStream(resp.getBytes()));

		Element myelement = doc.getRootElement();
		Object user = new Object();

		// The first pass only records app_token; with several mh elements the last one wins.
		Iterator datares = myelement.elementIterator("mh");
		while (datares.hasNext()) {
			Element myemp = (Element) datares.next();
			appToken = myemp.elementText("app_token");
		}

		Iterator iterator = myelement.elementIterator("mh");

		// Each mh element overwrites the same singleton fields, so the result reflects the last
		// one; with no mh child the bare Object created above is returned.
		while (iterator.hasNext()) {
			Element myemp = (Element) iterator.next();

			String account = myemp.elementText("yhm");
			UserInfoData.getInstance().setAccount(account);
			String name = myemp.elementText("xm").toString();
			UserInfoData.getInstance().setDisplayName(name);
			String role = myemp.elementText("role").toString();
			UserInfoData.getInstance().setRole(role);
			String avatar = myemp.elementText("xy").toString();
			UserInfoData.getInstance().setAvatarUrl(avatar);
			String token = myemp.elementText("zymc").toString();
			UserInfoData.getInstance().setToken(token);
			String nickname = myemp.elementText("zydm").toString();
			UserInfoData.getInstance().setNickname(nickname);
			String address = myemp.elementText("bj").toString();
			UserInfoData.getInstance().setAddress(address);
			String classID = myemp.elementText("nj").toString();
			UserInfoData.getInstance().setClassId(classID);
			String pushToken = myemp.elementText("appname").toString();
			UserInfoData.getInstance().setPushToken(pushToken);
			String orgId = myemp.elementText("bm").toString();
			UserInfoData.getInstance().setOrgId(orgId);

			user = UserInfoData.getInstance();

		}

		return user;
	}

	public static String getAppToken() {
		return appToken;
	}

	public static boolean isNotFoundResponse(String resp)
			throws DocumentException {
		Document doc = parseText(resp);
		Element bodyElement = doc.getRootElement();
		// Both XPath lookups search the whole document, but the code text below is read only from
		// a direct child of the root, so a nested code element gives null and false.
		Element resultInfoElement = (Element) bodyElement
				.selectSingleNode("//ResultInfo");
		Element codeElement = (Element) bodyElement.selectSingleNode("//code");

		if (resultInfoElement != null && codeElement != null) {
			String code = bodyElement.elementText("code");
			if (code == null || code.equals("")) {
				return false;
			}
			// Substring match: a code of 404 or 4040 both count as not found.
			if (code.contains("404")) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public static String getErrorMessage(String resp) throws DocumentException {
		Document doc = parseText(resp);
		// The response is parsed again inside this check.
		if (isNotFoundResponse(resp)) {
			Element root = doc.getRootElement();
			return root.elementText("message");
		}
		return null;
	}
}
