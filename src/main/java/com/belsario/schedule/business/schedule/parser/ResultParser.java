/*
 * Turns a server status reply into an ApiResult holding the texts of the root's code and message
 * children. Any external entity resolves to an empty source, so nothing outside the given string
 * is read.
 */
package com.belsario.schedule.business.schedule.parser;

import com.belsario.core.model.ApiResult;

import java.io.ByteArrayInputStream;
import java.io.StringReader;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class ResultParser {
	
	public static ApiResult parse(String xml) throws DocumentException {
		
		SAXReader saxReader=new SAXReader();
		// ignore external entities
		saxReader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Element root=saxReader.read(new ByteArrayInputStream(xml.getBytes())).getRootElement() ;
				  
		ApiResult message = new ApiResult();
		// elementText gives null when the child is absent, so toString then throws a
		// NullPointerException.
		message.setCode(root.elementText("code").toString());
		message.setMessage(root.elementText("message").toString());
		
		return message;
	} 
}
