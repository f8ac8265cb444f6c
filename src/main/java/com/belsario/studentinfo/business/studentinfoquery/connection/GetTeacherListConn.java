/*
 * Searches teachers by college name and teacher name through the GetTeacherList SOAP operation and
 * hands Teacher objects to a TeacherListListener. The constructor signs "xymc&teachername" and
 * starts the request. handleResult sends a string-resource error on failure, or else the list
 * built by parseTeachers, which turns qualifying row elements into Teachers. An unreadable XML
 * body yields an empty list rather than an error.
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

public class GetTeacherListConn extends SoapRequest
{
    public GetTeacherListConn( Context context, TeacherListListener listener, String xymc, String teachername )
    {
		this.context = context;
		this.listener = listener;

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add( new NameValuePair( "xymc", xymc ) );
		params.add( new NameValuePair( "teachername", teachername ) );
		params.add( new NameValuePair( "count", String.valueOf(0) ) );

		String strSource = xymc + "&" + teachername;
		String strKey = UserInfoData.getInstance().signWithSecret( strSource );
		params.add( new NameValuePair( "strKey", strKey ) );

		execute(
			"http://service.jw.com/",
			"GetTeacherList",
			ServerConfig.getServerUrl( context ) + "/zftal-mobile/webservice/jw/EducationalPortXMLService",
			params );
  }
  
  private Context context;
  private TeacherListListener listener;
  
	/**
	 * Keeps only rows whose xm and zgh values DateUtil.isEmpty does not report as empty. A missing
	 * bm becomes "". Tags are matched in lower case only.
	 */
	private List parseTeachers(String response)
  {
    List<Teacher> list = new ArrayList<Teacher>();
    list.clear();

		// Replaces each unclosed <br> tag, which would stop sr.read, with ";".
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
			Document doc = sr.read(in);
			Element rootElt = doc.getRootElement();

			Iterator<?> it = rootElt.elementIterator("row");
			while ( it.hasNext() )
			{
				Element elt = (Element) it.next();
				if ( elt != null )
				{
	        Teacher teacher = new Teacher( this );
	        
					String text = null;
					text = elt.elementText( "bm" );
					if ( text == null )
					{
						text = "";
					}

					String idString = elt.elementText( "zgh" );

					String nameString = elt.elementText( "xm" );

					// A row with xm but no zgh is skipped, for example, so the list can be shorter
					// than the number of row elements.
					if ( !DateUtil.isEmpty( nameString ) && !DateUtil.isEmpty( idString ) )
					{
						teacher.name = nameString;
						teacher.teacherId = idString;
						teacher.department = text;

						list.add( teacher );
					}
				}
			}
			return list;
		}
    catch ( DocumentException e )
		{
			// Only sr.read can throw this, and it does so before any row is added, so the list
			// returned below is empty.
			e.printStackTrace();
		}

    return list;
  }
  
	@Override
  public void handleResult( String response, boolean error )
  {
    Log.e( "GetTeacherListConn.java", "response = " + response );

    // As in the student search, the "执行错误" text is treated as an error rather than parsed.
    if ( !DateUtil.isEmpty( response ) && !error && !"执行错误".equals( response ) )
		{
			List<Teacher> list = parseTeachers( response );
			listener.onTeacherListLoaded( list );
		}
		else
		{
			// The message comes from the str_tv_get_data_err_text resource, through the context
			// kept by the constructor.
			listener.onTeacherListError( context.getString( R.string.str_tv_get_data_err_text ) );
		}
	}
}
