/*
 * Turns the idle-room query reply into IdleRoom objects, one for each child of the root element,
 * with ten fields copied from named children. parse returns null for empty input or for text
 * containing "<errors>", and IdleRoomTask reports that null as a failure. Otherwise it returns a
 * parser whose list may be empty, for example when dom4j cannot read the text.
 */
package com.belsario.classroom.c;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.belsario.classroom.b.IdleRoom;
import com.belsario.util.DateUtil;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class IdleRoomParser 
{
	private List rooms = null;
	private String rawText = "";
	private int position = -1;
	
	public IdleRoomParser()
	{
		rooms = new ArrayList();
		rooms.clear();
	}
	
	public static IdleRoomParser parse(String data)
	{
		IdleRoomParser parser = null;
		
		// The "<errors>" check is a plain substring search over the whole reply, so it matches
		// that text anywhere, not only as the root element.
		if ((DateUtil.isEmpty(data)) || (data.indexOf("<errors>") >= 0))
		{
    		return parser;
    	}
		
		parser = new IdleRoomParser();
		
		// Each "<br>" becomes ";" so an unclosed tag cannot break the XML, for example inside a
		// usage text.
		data = data.replace("<br>", ";");
        SAXReader reader = new SAXReader();
        // keep external entities out of the parsed response
        try
        {
            // A reader that rejects these features only prints the error, and the read still goes
            // ahead.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (SAXException e)
        {
            e.printStackTrace();
        }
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
                
                // Every child element becomes a room even if all its fields are missing. The
                // adapter later drops rooms with no name and no code.
                IdleRoom room = new IdleRoom();
                String temp = elem.elementText("yyqk");
                // A missing child yields null from elementText, stored as "". The same holds for
                // every field below.
                room.usage = (temp == null ? "" : temp);
                
                temp = elem.elementText("sybm");
                room.department = (temp == null ? "" : temp);

                temp = elem.elementText("ksxws");
                room.classHours = (temp == null ? "" : temp);

                temp = elem.elementText("jsmc");
                room.roomName = (temp == null ? "" : temp);

                temp = elem.elementText("zws");
                room.seatCount = (temp == null ? "" : temp);

                temp = elem.elementText("kssj");
                room.startTime = (temp == null ? "" : temp);

                temp = elem.elementText("jssj");
                room.endTime = (temp == null ? "" : temp);

                temp = elem.elementText("jsbh");
                room.roomCode = (temp == null ? "" : temp);

                temp = elem.elementText("jslb");
                room.roomType = (temp == null ? "" : temp);

                temp = elem.elementText("xq");
                room.campus = (temp == null ? "" : temp);
                
                // Rooms keep the order of the elements in the reply.
                parser.rooms.add(room);
            }
        }
        catch (DocumentException e)
        {
            // A read failure is printed and the parser is returned with no rooms, which is not
            // null, so the task reports it as a load with an empty list.
            e.printStackTrace();
        }
        return parser;
	}
	
	public List getRooms()
	{
		return rooms;
	}
}
