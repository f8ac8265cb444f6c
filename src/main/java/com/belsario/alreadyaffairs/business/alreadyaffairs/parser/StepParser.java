/*
 * Builds a raw list of AffairFlowEntry objects from an XML response, one for each step element
 * directly under the root, in document order. Each entry takes the text of the name, person, time,
 * state and opinion children. The reader resolves every external entity to empty input.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.parser;

import com.belsario.business.mh.affair.model.AffairFlowEntry;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class StepParser {
	private static SAXReader createReader() {
		SAXReader reader = new SAXReader();
		reader.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				// An empty source stands in for each external entity, so parsing reads only the
				// given string.
				return new InputSource(new StringReader(""));
			}
		});
		return reader;
	}

	public static List parseSteps(String ress)throws DocumentException{
		// The list stays empty when the root has no step children.
		List list = new ArrayList();
		SAXReader reader = createReader();

		 //读取XML字符串，获得document对象
		Document document = reader.read(new  ByteArrayInputStream(ress.getBytes()));
		
		//获得根节点
		Element root = document.getRootElement();

		for(Iterator i = root.elementIterator("step");i.hasNext();){
			AffairFlowEntry step = new AffairFlowEntry();
		Element xxxe = (Element) i.next();
		// All five children are required; a missing one makes elementText return null, and the
		// NullPointerException from toString ends the whole parse.
		step.setName(xxxe.elementText("name").toString());
		step.setPerson(xxxe.elementText("person").toString());
		step.setTime(xxxe.elementText("time").toString());
		step.setState(xxxe.elementText("state").toString());
		step.setOpinion(xxxe.elementText("opinion").toString());
		list.add(step);
		}
		return list;
	}
}
