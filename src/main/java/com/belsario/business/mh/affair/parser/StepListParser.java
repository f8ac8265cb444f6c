package com.belsario.business.mh.affair.parser;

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

/**
* <p>Title: 步骤列表解析帮助类</p>
 */
public class StepListParser {

	/**
	 * Builds one AffairFlowEntry per "step" child of the root, in document order. Every step must carry
	 * name, person, time, state and opinion children; a missing one makes elementText return null
	 * and the toString call throws NullPointerException.
	 */
	public static List parse(String xmlString) throws DocumentException {
		
		List<AffairFlowEntry> dataList = new ArrayList<AffairFlowEntry>();
		
		SAXReader reader = new SAXReader();
		// 禁止加载外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// Resolves every external entity to empty content, so a DOCTYPE cannot pull files
				// or URLs into the parsed text.
				return new InputSource(new StringReader(""));
			}
		});
		// getBytes uses the platform default charset, so the bytes must match the encoding the XML
		// declares or non-ASCII text is garbled.
		Document xmlDoc = reader.read(new ByteArrayInputStream(xmlString.getBytes()));
		Element docRoot = xmlDoc.getRootElement();

		for (Iterator it = docRoot.elementIterator("step"); it.hasNext();) {
			AffairFlowEntry stepElement = new AffairFlowEntry();
			Element infoElement = (Element) it.next();
			
			// An empty element yields an empty string, not null; only an absent element fails.
			String name = infoElement.elementText("name").toString();
			String person = infoElement.elementText("person").toString();
			String time = infoElement.elementText("time").toString();
			String state = infoElement.elementText("state").toString();
			String opinion = infoElement.elementText("opinion").toString();
			
			stepElement.setName(name);
			stepElement.setPerson(person);
			stepElement.setTime(time);
			stepElement.setState(state);
			stepElement.setOpinion(opinion);
			
			dataList.add(stepElement);
		}
		
		return dataList;
	}
	
}
