/*
 * Fetches the majors for one college code through the GetMajorList SOAP operation and reports them
 * to a MajorConditionListener. The constructor signs the code, adds it as schoolCode with a count
 * of 0 and fires the request at once. handleResult then sends either an error message or the list
 * from StudentInfoXmlParser.parseMajors.
 */
package com.belsario.studentinfo.business.studentinfoquery.connection;

import android.content.Context;
import android.util.Log;

import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.studentinfo.business.studentinfoquery.parser.StudentInfoXmlParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class GetMajorConditionConn extends SoapRequest
{
  public GetMajorConditionConn( Context context, String code, MajorConditionListener listener )
  {
  	this.listener = listener;

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		Log.e( "GetMajorConditionConn.java", "code = " + code );
		params.add( new NameValuePair( "schoolCode", code ) );
    params.add( new NameValuePair( "count", "0" ) );
		
    // The signed string is the code alone, unlike the class request, which joins several codes
    // with "&".
    String strSource = code;
		String strKey = UserInfoData.getInstance().signWithSecret( strSource );
		params.add( new NameValuePair( "strKey", strKey ) );

		execute(
			"http://service.jw.com/",
			"GetMajorList",
			ServerConfig.getServerUrl( context ) + "/zftal-mobile/webservice/jw/EducationalPortXMLService",
			params );
  }
  
  /**
   * Written in the constructor before execute and read only in handleResult.
   */
  private MajorConditionListener listener;
  
  @Override
	public void handleResult( String response, boolean error )
	{
    Log.e( "GetMajorConditionConn.java", "response = " + response );

		// Same failure test as the other condition requests: the error flag, a null body or the
		// "执行错误" reply.
		if ( error || response == null || response.equals( "执行错误" ) )
		{
			listener.onMajorConditionError(this, ErrorHandler.buildMessage(response, error));
		}
		else
		{
			try
			{
				listener.onMajorConditionLoaded( this, StudentInfoXmlParser.parseMajors( response ) );
			}
			catch ( DocumentException e )
			{
				e.printStackTrace();
				ErrorHandler.handle( e, GetMajorConditionConn.this );
			}
			catch ( Exception e )
			{
				e.printStackTrace();
				ErrorHandler.handle( e, GetMajorConditionConn.this );
			}
		}
	}
}
