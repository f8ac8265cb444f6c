/*
 * Fetches a course schedule over SOAP in one of two query forms chosen by qType, and reports the
 * outcome to a SyllabusListCallback. "1" calls GetClassRoomCourseSchedule with qId as jsbh, and
 * "0" calls TeacherCourseScheduleSearch with qId as teachername and qRole as role. Any other value
 * reports an error without sending anything. Each form signs its own joined string and sends the
 * result as strKey. On success the response is parsed into CourseItem.courseCache and that list
 * goes to onDataLoaded; every failure path goes through showError.
 */
package com.belsario.teachersyllabus.business.syllabus.conn;

import android.content.Context;

import com.belsario.core.net.SoapRequest;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.Logger;
import com.belsario.teachersyllabus.R;
import com.belsario.teachersyllabus.business.model.CourseItem;
import com.belsario.teachersyllabus.business.model.CourseParser;
import com.belsario.teachersyllabus.business.syllabus.service.SyllabusListCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class CourseScheduleConn extends SoapRequest {
    private Context context;
    private SyllabusListCallback callback;
    
    public CourseScheduleConn(Context context, SyllabusListCallback callback, String url, String qType, String qId, String qRole) {
        super();
        
        this.context = context;
        this.callback = callback;
        
        // year and term are read from getEmail and getPhone of the stored UserInfoData and fill
        // xn/xq or year/term, depending on the branch.
        String year = UserInfoData.initInstance(context).getEmail();
        String term = UserInfoData.initInstance(context).getPhone();
        
        String method;
        List<NameValuePair> sparams = new ArrayList<NameValuePair>();
        // qType must not be null, since equals is called on it.
        if (qType.equals("1")) {
            method = "GetClassRoomCourseSchedule";
            // Signed fields follow the parameter order xn, xq, bjmc, sid, role, jsbh, jslbmc, so
            // the four "&" in a row enclose the three blank fields and the trailing "&" precedes
            // the blank jslbmc; count is left out.
            String plain = year + "&" + term + "&&&&" + qId + "&";
            String key = UserInfoData.initInstance(context).signWithSecret(plain);
            
            sparams.add(new NameValuePair("xn", year));
            sparams.add(new NameValuePair("xq", term));
            sparams.add(new NameValuePair("bjmc", ""));
            sparams.add(new NameValuePair("sid", ""));
            sparams.add(new NameValuePair("role", ""));
            sparams.add(new NameValuePair("jsbh", qId));
            sparams.add(new NameValuePair("jslbmc", ""));
            sparams.add(new NameValuePair("count", "0"));
            sparams.add(new NameValuePair("strKey", key));
        } else if (qType.equals("0")){
            method = "TeacherCourseScheduleSearch";
            // This form signs only teachername, year and term, in that order; userName, role and
            // count are sent but not signed.
            String plain = qId + "&" + year + "&" + term;
            String key = UserInfoData.initInstance(context).signWithSecret(plain);
            
            sparams.add(new NameValuePair("userName", ""));
            sparams.add(new NameValuePair("teachername", qId));
            sparams.add(new NameValuePair("year", year));
            sparams.add(new NameValuePair("term", term));
            sparams.add(new NameValuePair("role", qRole));
            sparams.add(new NameValuePair("count", "0"));
            sparams.add(new NameValuePair("strKey", key));
        } else {
            // Returning here skips execute2, so the callback gets onError and no request is made.
            showError("no remote call defined!");
            return;
        }
        
        // The request is sent from the constructor to the url supplied by the caller.
        execute2("http://service.jw.com/", method, url, sparams);
    }
    
    /**
     * Every error reaches the callback as the localized text of str_tv_get_data_err_text.
     */
    protected void showError(String errMsg) {
    	String err = context.getString(R.string.str_tv_get_data_err_text);
        this.callback.onError(err);
    }
    
    /**
     * 返回课表.
     */
    @Override
    public void handleResult(String result, boolean failed) {
        Logger.debug("GetSyllabusListConn", "response = " + result);
                
        if (failed || result == null || result.equals("执行错误")) { // http error.
        	showError(ErrorHandler.getErrorMessage(result, failed));
        } else {
            try {
                // 返回数据正确, 解析并回调.
            	CourseParser.parse(result);
            	// The callback receives the shared cache that parse has just filled.
            	callback.onDataLoaded(CourseItem.courseCache);
            } catch (DocumentException e) { 
            	e.printStackTrace();
                ErrorHandler.logException(e, this);
        		showError(e.getMessage());
            } catch (Exception ex) {
            	ex.printStackTrace();
            	ErrorHandler.logException(ex, this);
        		showError(ex.getMessage());
            }
        }
    }
}
