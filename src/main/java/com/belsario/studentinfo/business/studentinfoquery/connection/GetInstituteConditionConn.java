/*
 * Fetches the college list through the GetInstituteList SOAP operation and reports it to an
 * InstituteConditionListener. Only a count of 0 is sent, and no signature is added. The
 * constructor fires the request. handleResult treats an error flag, a null body or the "执行错误"
 * reply as a failure, and otherwise parses the body with StudentInfoXmlParser.parseColleges.
 */
package com.belsario.studentinfo.business.studentinfoquery.connection;

import android.content.Context;
import android.util.Log;

import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.studentinfo.business.studentinfoquery.parser.StudentInfoXmlParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class GetInstituteConditionConn extends SoapRequest
{
	private InstituteConditionListener listener;
	
  public GetInstituteConditionConn(Context context, InstituteConditionListener listener)
  {
    // Set before execute so that the listener is available when handleResult runs.
    this.listener = listener;

    List<NameValuePair> params = new ArrayList<NameValuePair>();
    params.add( new NameValuePair( "count", "0" ) );

    execute(
			"http://service.jw.com/",
			"GetInstituteList",
			ServerConfig.getServerUrl( context ) + "/zftal-mobile/webservice/jw/EducationalPortXMLService",
			params );
  }
  
  @Override
  public void handleResult( String response, boolean error )
	{
    Log.e("GetInstituteConditionConn.java", "response = " + response);

		if ( error || response == null || response.equals( "执行错误" ) )
		{
			listener.onInstituteConditionError(this, ErrorHandler.buildMessage(response, error));
		}
		else
		{
			try
			{
				ArrayList institutes = StudentInfoXmlParser.parseColleges(response);
				listener.onInstituteConditionLoaded(this, institutes);
			}
			catch (DocumentException e)
			{
				// A malformed body ends here, and ErrorHandler.handle receives it instead of
				// onInstituteConditionError.
				ErrorHandler.handle( e, GetInstituteConditionConn.this );
			}
			catch (Exception e)
			{
				ErrorHandler.handle( e, GetInstituteConditionConn.this );
			}
		}
	}
}
