package com.belsario.business.newjw.login.parser;

import com.belsario.core.model.UserInfoData;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class LoginXmlParser {
	@SuppressWarnings("unchecked")
	public static UserInfoData parseUserInfo(String infoXml) throws DocumentException{
		SAXReader saxReader = new SAXReader();

		// 不加载外部实体
		saxReader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});

		Document document = saxReader.read(new ByteArrayInputStream(infoXml.getBytes()));

		Element rootNote = document.getRootElement();

		try {
			Iterator<Element> iterator = rootNote.elementIterator("row");
			while (iterator.hasNext()) {
				Element row = iterator.next();
				String qq_mail = row.elementText("dqxnxq").toString();
				UserInfoData.getInstance().setEmail(qq_mail.substring(0, qq_mail.lastIndexOf("-")));
				UserInfoData.getInstance().setPhone(qq_mail.substring(qq_mail.lastIndexOf("-")).replace("-", ""));
				UserInfoData.getInstance().setAvatarUrl(row.elementText("xy").toString());
				UserInfoData.getInstance().setToken(row.elementText("zymc").toString());
				UserInfoData.getInstance().setNickname(row.elementText("zydm").toString());
				UserInfoData.getInstance().setAddress(row.elementText("bj").toString());
				UserInfoData.getInstance().setClassId(row.elementText("nj").toString());
				UserInfoData.getInstance().setDisplayName(row.elementText("xm").toString());
				UserInfoData.getInstance().setRole(row.elementText("jsxx").toString());
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return UserInfoData.getInstance();
	}
}
