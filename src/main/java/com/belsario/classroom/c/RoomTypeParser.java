/*
 * Parses the classroom-category XML reply into RoomType objects, each carrying a code from jslbdm
 * and a name from jslbmc. parse reads the text with dom4j, with external entities turned off, and
 * adds one RoomType for each child of the root. Empty input gives null. An unreadable document
 * gives a parser with an empty list, which RoomTypeTask reports as no data.
 */
package com.belsario.classroom.c;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.belsario.classroom.b.RoomType;
import com.belsario.util.DateUtil;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class RoomTypeParser 
{
	/**
	 * Filled only by parse. getRoomTypes returns this same list, not a copy.
	 */
	private List roomTypes = null;
	private String rawText = "";
	private int position = -1;
	
	public RoomTypeParser()
	{
		roomTypes = new ArrayList();
		roomTypes.clear();
	}
	
	public static RoomTypeParser parse(String data)
	{
		RoomTypeParser parser = null;
		
		if (DateUtil.isEmpty(data))
		{
    		return parser;
    	}
		
		parser = new RoomTypeParser();
		
		// "<br>" is not closed in XML, so it is replaced by ";" before reading.
		data = data.replace("<br>", ";");
        SAXReader reader = new SAXReader();
        // keep external entities out of the parsed response
        try
        {
            // Failure to set either feature is printed and the read proceeds.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (SAXException e)
        {
            e.printStackTrace();
        }
       // The text is encoded with the platform default charset for the reader.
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
                
                // A child with neither field still becomes a RoomType with an empty code and name.
                RoomType item = new RoomType();
                String temp = elem.elementText("jslbdm");
                item.code = (temp == null ? "" : temp);
                
                temp = elem.elementText("jslbmc");
                item.name = (temp == null ? "" : temp);

                parser.roomTypes.add(item);
            }
        }
        catch (DocumentException e)
        {
            // The parse error is printed and the parser is returned with the items added so far.
            e.printStackTrace();
        }
        return parser;
	}
	
	public List getRoomTypes()
	{
		return roomTypes;
	}
}
