/*
 * Requests the full course schedule for one class code over SOAP and hands the outcome to a
 * SyllabusDetailCallback. The constructor builds the parameter list, signs a joined copy of the
 * values and starts the call at once. handleResult later either reports an error or parses the
 * response into the shared CourseItem.courseCache and passes that list on to onDataLoaded.
 */
package com.belsario.teachersyllabus.business.syllabus.conn;

import android.content.Context;

import com.belsario.core.net.SoapRequest;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.teachersyllabus.business.model.CourseItem;
import com.belsario.teachersyllabus.business.model.CourseParser;
import com.belsario.teachersyllabus.business.syllabus.service.SyllabusDetailCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class AllCourseConn extends SoapRequest {
    private SyllabusDetailCallback callback;
    private Context context;
    
    public AllCourseConn(Context context, SyllabusDetailCallback callback, String classCode, String lessonName) {
        super();
        
        this.context = context;
        this.callback = callback;
        
        // Both values come from the stored UserInfoData and are used twice: as the xn and xq
        // parameters and as the first two fields of the signed text.
        String xn = UserInfoData.initInstance(this.context).getEmail();
        String xq = UserInfoData.initInstance(this.context).getPhone();
        
        // The signed text joins the values with "&" in the same order as the parameters below,
        // with empty slots for the four blank ones; count is not part of it, so any change to
        // these parameters has to be made in both places.
        String str = xn + "&" + xq + "&" + classCode + "&" + "" + "&" + "" + "&" + "" + "&" + "";
        String key = UserInfoData.initInstance(this.context).signWithSecret(str);
        
        String method = "GetIAllCourseSchedule1";
        List<NameValuePair> sparams = new ArrayList<NameValuePair>();
        sparams.add(new NameValuePair("xn", xn));
        sparams.add(new NameValuePair("xq", xq));
        sparams.add(new NameValuePair("classcode", classCode));
        sparams.add(new NameValuePair("startdate", ""));
        sparams.add(new NameValuePair("enddate", ""));
        sparams.add(new NameValuePair("schoolname", ""));
        sparams.add(new NameValuePair("teaname", ""));
        sparams.add(new NameValuePair("count", "0"));
        sparams.add(new NameValuePair("strKey", key));
        
        String url = ServerConfig.getServerUrl(this.context) + "/zftal-mobile/webservice/jw/EducationalPortXMLService";
        // The request is sent from the constructor, so creating the object is enough to start it,
        // and the callback must be ready before construction.
        execute2("http://service.jw.com/", method, url, sparams);
    }
    
    /**
     * 返回课表.
     */
    @Override
    public void handleResult(String result, boolean failed) {
        Logger.debug("== GetAllCourseConn.java ==", "response = " + result);
                
        // A null result or the literal "执行错误" is also treated as an error.
        if (failed || result == null || result.equals("执行错误")) { // http error.
            callback.onError(ErrorHandler.getErrorMessage(result, failed));
        } else {
            try {
                // parse is called for its effect on CourseItem.courseCache, and that shared list
                // is then handed to the callback.
                CourseParser.parse(result);
                
                ArrayList courses = CourseItem.courseCache;
                callback.onDataLoaded(courses);
            } catch (DocumentException e) {
                ErrorHandler.logException(e, this);
                callback.onError(e.getMessage());
            } catch (Exception ex) {
                ErrorHandler.logException(ex, this);
                callback.onError(ex.getMessage());
            }
        }
    }
}
