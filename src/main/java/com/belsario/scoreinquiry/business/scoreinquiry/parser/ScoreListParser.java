/*
 * Turns the graded-exam XML reply into the mixed list the list screen renders: a fixed label
 * string first, then one ScoreItem per row element. A reply that contains "<Empty>" yields an
 * empty list without parsing.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.parser;

import com.belsario.scoreinquiry.business.scoreinquiry.model.ScoreItem;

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

public class ScoreListParser {
	
	public static List parseScoreList(String result) throws DocumentException
	{
		List items = new ArrayList();
		
		if(!result.contains("<Empty>"))
		{
			List rowItems = new ArrayList();
			SAXReader reader = new SAXReader();
			// The resolver returns an empty source for every external entity, so the parser reads
			// none from disk or network.
			reader.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			Document doc = reader.read(new ByteArrayInputStream(result.getBytes()));
			
			Element root = doc.getRootElement();

			// Only direct row children of the root are read; each supplies xn, xq, ksmc as the
			// name and cj as the score.
			Iterator iter = root.elementIterator("row");
			
			while(iter.hasNext())
			{
				ScoreItem item = new ScoreItem();
				Element element = (Element)iter.next();
				String xn = element.elementText("xn");
				item.setXn(xn.toString());
				String xq = element.elementText("xq");
				item.setXq(xq.toString());
				String examName = element.elementText("ksmc");
				item.setName(examName.toString());
				String score = element.elementText("cj");
				item.setScore(score.toString());
				
				rowItems.add(item);
			}
			// The label is added only when at least one row was parsed, so a reply with no rows
			// stays an empty list rather than a lone title.
			if(rowItems.size()>0){
				items.add("等级考试");
			}
			for(int i=0;i<rowItems.size();i++){			
					items.add(rowItems.get(i));		
			}
		}
		return items;
	}
}
