/*
 * Turns a campus list XML reply into Campus objects. parse reads the text with dom4j, with
 * external entities turned off, and maps each child of the root element to one Campus built from
 * its xqdm, xqmc and xqjp children. It returns null only for empty input. A document that cannot
 * be read still yields a parser, with an empty list, so callers check the size as well as null.
 */
package com.belsario.classroom.c;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.belsario.classroom.b.Campus;
import com.belsario.util.DateUtil;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class CampusParser 
{
	/**
	 * Filled only inside parse and read back through getCampuses.
	 */
	private List campuses = null;
	private String rawText = "";
	private int position = -1;
	
	public CampusParser()
	{
		campuses = new ArrayList();
		campuses.clear();
	}
	
	public static CampusParser parse(String data)
	{
		CampusParser parser = null;
		
		if (DateUtil.isEmpty(data))
		{
    		return parser;
    	}
		
		parser = new CampusParser();
		
		// A bare "<br>" has no closing tag and would make the XML not well-formed, so each one is
		// turned into a semicolon first.
		data = data.replace("<br>", ";");
        SAXReader reader = new SAXReader();
        // keep external entities out of the parsed response
        try
        {
            // If the reader rejects either feature, the error is printed and parsing goes on
            // without it.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (SAXException e)
        {
            e.printStackTrace();
        }
       // getBytes encodes with the platform default charset, which the reader then decodes.
       ByteArrayInputStream bis = new ByteArrayInputStream(data.getBytes());
        
        try
      {
            Document doc= reader.read(bis);

            Element root = doc.getRootElement();
            
            if (root == null)
              {
            	return parser;
              }
            
            java.util.List nodes = root.elements();
            
            if (nodes == null)
              {
            	return parser;
              }

          for(Iterator it = nodes.iterator(); it.hasNext();)
            {
                Element elem = (Element)it.next();
                if (elem == null)
                {
                	continue;
                }
                
                Campus category = new Campus();
                String temp = elem.elementText("xqdm");
                // elementText gives null for a missing child, which is stored as "" so no field is
                // ever null.
                category.code = (temp == null ? "" : temp);
                
                temp = elem.elementText("xqmc");
                category.name = (temp == null ? "" : temp);

                temp = elem.elementText("xqjp");
                category.initials = (temp == null ? "" : temp);

                parser.campuses.add(category);
            }
        }
        catch (DocumentException e)
        {
            // A read failure is only printed. The parser is still returned, holding whatever
            // campuses were added before the failure.
            e.printStackTrace();
        }
        return parser;
	}
	
	public List getCampuses()
	{
		return campuses;
	}
}
