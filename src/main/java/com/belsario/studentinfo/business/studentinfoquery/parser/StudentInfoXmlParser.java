/*
 * Turns XML result strings into lists of the four option models. Each parse method reads the
 * string into a dom4j document using a reader from createReader. It walks the direct row children
 * of the root, copies named child texts into a new model object, and returns the objects in
 * document order. A missing child becomes an empty string, so partial rows still produce items,
 * and malformed XML reaches the caller as DocumentException.
 */
package com.belsario.studentinfo.business.studentinfoquery.parser;

import com.belsario.studentinfo.business.studentinfoquery.model.ClassItem;
import com.belsario.studentinfo.business.studentinfoquery.model.CollegeItem;
import com.belsario.studentinfo.business.studentinfoquery.model.GradeItem;
import com.belsario.studentinfo.business.studentinfoquery.model.MajorItem;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class StudentInfoXmlParser
{
  // Reader that does not resolve external entities or DTDs
  private static SAXReader createReader()
  {
    SAXReader reader = new SAXReader();
    // The features are set in order, so if one is rejected the later ones are not applied, and the
    // reader is returned anyway.
    try {
      reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
      reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    } catch (SAXException e) {
      // the underlying parser does not support these features
    }
    return reader;
  }
  
  public static ArrayList parseColleges(String soapResult)
    throws DocumentException
  {
    // soapResult must not be null, because getBytes on null throws NullPointerException before any
    // parsing.
    SAXReader reader = createReader();
    // getBytes() encodes the string with the platform default charset before the bytes reach the
    // parser.
    ByteArrayInputStream stream = new ByteArrayInputStream(soapResult.getBytes());
    Document document = reader.read(stream);
    Element root = document.getRootElement();
    ArrayList colleges = new ArrayList();
    // Only direct children named row are read; deeper rows are skipped, and a root with no row
    // children gives an empty list.
    for (Iterator iterator = root.elementIterator("row"); iterator.hasNext();)
    {
      Element eachNode = (Element)iterator.next();
      
      // elementText returns null when the row has no xydm child, and that case becomes "". For
      // example, <row><xymc>A</xymc></row> gives code "" and name "A".
      Object code = eachNode.elementText("xydm");
      if (code == null) {
        code = "";
      } else {
        code = code.toString();
      }
      Object name = eachNode.elementText("xymc");
      if (name == null) {
        name = "";
      } else {
        name = name.toString();
      }
      // A parsed college counts as default only if its texts match the default values, since
      // CollegeItem.isDefault compares content.
      CollegeItem college = new CollegeItem();
      college.code = ((String)code);
      college.name = ((String)name);
      
      colleges.add(college);
    }
    return colleges;
  }
  
  public static ArrayList parseMajors(String soapResult)
    throws DocumentException
  {
    SAXReader reader = createReader();
    ByteArrayInputStream stream = new ByteArrayInputStream(soapResult.getBytes());
    Document document = reader.read(stream);
    Element root = document.getRootElement();
    ArrayList majors = new ArrayList();
    for (Iterator iterator = root.elementIterator("row"); iterator.hasNext();)
    {
      Element eachNode = (Element)iterator.next();
      
      // The same rule applies with zydm as code and zymc as name; a missing child becomes "".
      Object code = eachNode.elementText("zydm");
      if (code == null) {
        code = "";
      } else {
        code = code.toString();
      }
      Object name = eachNode.elementText("zymc");
      if (name == null) {
        name = "";
      } else {
        name = name.toString();
      }
      // Each row yields one MajorItem, even when both texts are empty.
      MajorItem major = new MajorItem();
      major.code = ((String)code);
      major.name = ((String)name);
      
      majors.add(major);
    }
    return majors;
  }
  
  public static ArrayList parseGrades(String soapResult)
    throws DocumentException
  {
    SAXReader reader = createReader();
    ByteArrayInputStream stream = new ByteArrayInputStream(soapResult.getBytes());
    Document document = reader.read(stream);
    Element root = document.getRootElement();
    ArrayList grades = new ArrayList();
    for (Iterator iterator = root.elementIterator("row"); iterator.hasNext();)
    {
      Element eachNode = (Element)iterator.next();
      
      // Each row contributes only its nj text, and no other child is read.
      Object gradeOne = eachNode.elementText("nj");
      if (gradeOne == null) {
        gradeOne = "";
      } else {
        gradeOne = gradeOne.toString();
      }
      // A row without nj still adds a GradeItem, with empty text.
      GradeItem grade = new GradeItem();
      grade.grade = ((String)gradeOne);
      
      grades.add(grade);
    }
    return grades;
  }
  
  public static ArrayList parseClasses(String soapResult)
    throws DocumentException
  {
    SAXReader reader = createReader();
    ByteArrayInputStream stream = new ByteArrayInputStream(soapResult.getBytes());
    Document document = reader.read(stream);
    Element root = document.getRootElement();
    ArrayList classes = new ArrayList();
    for (Iterator iterator = root.elementIterator("row"); iterator.hasNext();)
    {
      Element eachNode = (Element)iterator.next();
      
      // Here bjmc fills name and bjdm fills code; a missing child becomes "".
      Object name = eachNode.elementText("bjmc");
      if (name == null) {
        name = "";
      } else {
        name = name.toString();
      }
      Object code = eachNode.elementText("bjdm");
      if (code == null) {
        code = "";
      } else {
        code = code.toString();
      }
      ClassItem clazz = new ClassItem();
      clazz.name = ((String)name);
      clazz.code = ((String)code);
      
      // Rows are appended in document order, which is the order the class picker shows them.
      classes.add(clazz);
    }
    return classes;
  }
}
