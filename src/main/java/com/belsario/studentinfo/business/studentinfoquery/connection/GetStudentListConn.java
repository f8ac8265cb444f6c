/*
 * Searches students by grade, college, major, class and name through the GetStudentList SOAP
 * operation and hands a list of Student objects to a StudentListListener. The constructor signs
 * the five filters joined with "&" and starts the request. handleResult either reports a fixed
 * string-resource error or runs parseStudents, which reads each row element of the XML reply into
 * a Student. A reply that cannot be read as XML still reaches onStudentListLoaded, as an empty
 * list.
 */
package com.belsario.studentinfo.business.studentinfoquery.connection;

import android.content.Context;
import android.util.Log;

import com.belsario.core.util.ServerConfig;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.studentinfo.R;
import com.belsario.util.DateUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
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

public class GetStudentListConn extends SoapRequest
{
  public GetStudentListConn( Context context, StudentListListener listener,
                             String nj, String xy, String zy, String bj, String xm )
  {
		// Kept for handleResult, which needs it to load the error string resource.
		this.context = context;
    this.listener = listener;

		List<NameValuePair> params = new ArrayList<NameValuePair>();
    params.add( new NameValuePair( "nj", nj ) );
    params.add( new NameValuePair( "xy", xy ) );
    params.add( new NameValuePair( "zy", zy ) );
    params.add( new NameValuePair( "bj", bj ) );
    params.add( new NameValuePair( "xm", xm ) );
    params.add( new NameValuePair( "count", String.valueOf(0) ) );

    // The signed string keeps the order nj&xy&zy&bj&xm; for the values a, b, c, d and an empty
    // name it is "a&b&c&d&".
    String strSource = nj + "&" + xy + "&" + zy + "&" + bj + "&" + xm;
		String strKey = UserInfoData.getInstance().signWithSecret( strSource );
		params.add( new NameValuePair( "strKey", strKey ) );

		execute(
			"http://service.jw.com/",
			"GetStudentList",
			ServerConfig.getServerUrl( context ) + "/zftal-mobile/webservice/jw/EducationalPortXMLService",
			params );
  }
  
  private Context context;
  private StudentListListener listener;
  
  /**
   * Builds one Student per row child of the root element. Every field ends up a non-null string,
   * which is empty when neither tag spelling is present.
   */
  private List parseStudents( String response )
  {
    List<Student> list = new ArrayList<Student>();
    list.clear();

		// An unclosed <br> is not well-formed XML and would make sr.read fail, so each one becomes
		// a separator; "a<br>b" turns into "a;b".
		response = response.replace( "<br>", ";" );

		SAXReader sr = new SAXReader();
		// external entities in the response are never resolved
		sr.setEntityResolver( new EntityResolver()
		{
			@Override
			public InputSource resolveEntity( String publicId, String systemId )
			{
				return new InputSource( new StringReader( "" ) );
			}
		} );
		InputStream in = new ByteArrayInputStream( response.getBytes() );

    try
		{
			Document doc = sr.read( in );
			Element rootElt = doc.getRootElement();

			for ( Iterator<?> it = rootElt.elementIterator( "row" ); it.hasNext(); )
			{
				Element elt = (Element) it.next();
				if ( elt != null )
				{
	        Student student = new Student( this );
	        
	        String gradeString = null;
	        // Each field is looked up under its upper-case tag first, then the lower-case one,
	        // then falls back to "". A row holding only <xh>42</xh> gets studentId "42" and empty
	        // values for every other field.
	        gradeString = elt.elementText("DQSZJ");
					if ( gradeString == null )
					{
						gradeString = elt.elementText( "dqszj" );
						if ( gradeString == null )
						{
							gradeString = "";
						}
					}

					String collegeString = null;
					collegeString = elt.elementText( "XY" );
					if ( collegeString == null )
					{
						collegeString = elt.elementText( "xy" );
						if ( collegeString == null )
						{
							collegeString = "";
						}
					}

					String majorString = null;
					majorString = elt.elementText( "ZYMC" );
					if ( majorString == null )
					{
						majorString = elt.elementText( "zymc" );
						if ( majorString == null )
						{
							majorString = "";
						}
					}
	        
					String classString = null;
					classString = elt.elementText( "XZB" );
					if ( classString == null )
					{
						classString = elt.elementText( "xzb" );
						if ( classString == null )
						{
							classString = "";
						}
					}
	        
					String idString = null;
					idString = elt.elementText( "XH" );
					if ( idString == null )
					{
						idString = elt.elementText( "xh" );
						if ( idString == null )
						{
							idString = "";
						}
					}

					String nameString = null;
					nameString = elt.elementText( "XM" );
					if ( nameString == null )
					{
						nameString = elt.elementText( "xm" );
						if ( nameString == null )
						{
							nameString = "";
						}
					}
	        
	        student.name = nameString;
	        student.studentId = idString;
	        student.institute = collegeString;
	        student.major = majorString;
	        student.className = classString;
	        student.grade = gradeString;
	        
					list.add( student );
				}
			}
			return list;
		}
    catch ( DocumentException e )
		{
			// Reached when the body is not well-formed XML. No row has been read yet, so the list
			// returned below is empty.
			e.printStackTrace();
		}

    return list;
  }
  
  @Override
  public void handleResult( String response, boolean error )
  {
    Log.e( "GetStudentListConn.java", "response = " + response );

		// Unlike the condition requests, failures here are reported as the
		// str_tv_get_data_err_text string resource, not through ErrorHandler.buildMessage.
		if ( DateUtil.isEmpty( response ) || error || "执行错误".equals( response ) )
		{
			listener.onStudentListError( context.getString( R.string.str_tv_get_data_err_text ) );
		}
		else
		{
			List<Student> list = parseStudents( response );
			listener.onStudentListLoaded( list );
		}
  }
}
