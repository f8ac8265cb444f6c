/*
 * Requests the class list for one college, major and grade from the EducationalPortXMLService SOAP
 * endpoint and hands the result to a ClassConditionListener. The constructor builds the parameters
 * and calls execute at once. handleResult later either reports an error message or passes on the
 * list that StudentInfoXmlParser.parseClasses builds from the reply.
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

import org.dom4j.DocumentException;

public class GetClassConditionConn
  extends SoapRequest
{
  private ClassConditionListener listener;
  
  public GetClassConditionConn(Context context, String collegeCode, String majorCode, String grade, ClassConditionListener listener)
  {
    // Assigned first so that the listener is in place for handleResult.
    this.listener = listener;
    ArrayList params = new ArrayList();
    Log.e("GetClassConditionConn.java", "xydm = " + collegeCode + " zydm = " + majorCode + " nj = " + grade);
    params.add(new NameValuePair("xysid", collegeCode));
    params.add(new NameValuePair("zysid", majorCode));
    params.add(new NameValuePair("nj", grade));
    params.add(new NameValuePair("count", "0"));
    // The signature covers the three codes joined with "&" in this order; codes A, B and G sign
    // the string "A&B&G".
    params.add(new NameValuePair("strKey", UserInfoData.getInstance().signWithSecret(collegeCode + "&" + majorCode + "&" + grade)));
    execute("http://service.jw.com/", "GetClassList", ServerConfig.getServerUrl(context) + "/zftal-mobile/webservice/jw/EducationalPortXMLService", params);
  }
  
  @Override
  public void handleResult(String response, boolean error)
  {
    Log.e("GetClassConditionConn.java", "response = " + response);
    // A transport error, a null body or the literal "执行错误" reply all go to the error callback, and
    // nothing is parsed.
    if ((error) || (response == null) || (response.equals("执行错误")))
    {
      this.listener.onClassConditionError(this, ErrorHandler.buildMessage(response, error));
      return;
    }
    try
    {
      this.listener.onClassConditionLoaded(this, StudentInfoXmlParser.parseClasses(response));
    }
    catch (DocumentException e)
    {
      // Parse failures go to ErrorHandler.handle, not to the listener's error callback.
      ErrorHandler.handle(e, this);
    }
    catch (Exception e)
    {
      ErrorHandler.handle(e, this);
    }
  }
}
