/*
 * Requests the list of grades from the EducationalPortXMLService SOAP endpoint and passes the list
 * parsed by StudentInfoXmlParser.parseGrades to a GradeConditionListener. The only parameter is a
 * count of 0, and no signature is added. The request starts in the constructor, and handleResult
 * delivers either the list or an error message built by ErrorHandler.buildMessage.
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

import org.dom4j.DocumentException;

public class GetGradeConditionConn
  extends SoapRequest
{
  private GradeConditionListener listener;
  
  public GetGradeConditionConn(Context context, GradeConditionListener listener)
  {
    this.listener = listener;
    ArrayList params = new ArrayList();
    params.add(new NameValuePair("count", "0"));
    execute("http://service.jw.com/", "GetGradeList", ServerConfig.getServerUrl(context) + "/zftal-mobile/webservice/jw/EducationalPortXMLService", params);
  }
  
  @Override
  public void handleResult(String response, boolean error)
  {
    Log.e("GetGradeConditionConn.java", "response = " + response);
    // The error flag, a null body or the "执行错误" reply short-circuits to the error callback.
    if ((error) || (response == null) || (response.equals("执行错误")))
    {
      this.listener.onGradeConditionError(this, ErrorHandler.buildMessage(response, error));
      return;
    }
    try
    {
      this.listener.onGradeConditionLoaded(this, StudentInfoXmlParser.parseGrades(response));
    }
    catch (DocumentException e)
    {
      // Parse exceptions are passed to ErrorHandler.handle, and the listener is not called on this
      // path.
      ErrorHandler.handle(e, this);
    }
    catch (Exception e)
    {
      ErrorHandler.handle(e, this);
    }
  }
}
