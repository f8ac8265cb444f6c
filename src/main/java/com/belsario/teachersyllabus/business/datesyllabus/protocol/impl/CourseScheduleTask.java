/*
 * Sends one SOAP call to GetIAllCourseSchedule1 as soon as it is constructed and reports the
 * outcome through a CourseListView callback. Each parameter is encrypted with the app token, and a
 * strKey signature is computed over the plain values. On a good response it runs CourseParser and
 * hands the static CourseItem.courseList to showCourses. Every failure path ends in showError,
 * which shows one fixed localized message.
 */
package com.belsario.teachersyllabus.business.datesyllabus.protocol.impl;

import android.content.Context;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.CryptUtil;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.ServerConfig;
import com.belsario.teachersyllabus.R;
import com.belsario.teachersyllabus.business.model.CourseItem;
import com.belsario.teachersyllabus.business.model.CourseParser;
import com.belsario.teachersyllabus.business.datesyllabus.protocol.CourseListView;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class CourseScheduleTask extends SoapRequest {
	
	private Context context;
	private CourseListView callback;
	
	public CourseScheduleTask(Context context, CourseListView callback, String schoolname, String teaname, String startdate, String enddate, String apptoken) {
		this.context = context;
		this.callback = callback;
		
		// The xn and xq parameters are read from the stored user's email and phone fields.
		String xn = UserInfoData.initInstance(context).getEmail();
		String xq = UserInfoData.initInstance(context).getPhone();
		// The class code is always empty, so the query is not narrowed to one class.
		String classcode = "";
		
		List listNameValuePair = new ArrayList();
		try {
			listNameValuePair.add(new NameValuePair("xn", CryptUtil.encrypt(xn, apptoken)));
			listNameValuePair.add(new NameValuePair("xq", CryptUtil.encrypt(xq, apptoken)));
			listNameValuePair.add(new NameValuePair("classcode", CryptUtil.encrypt(classcode, apptoken)));
			listNameValuePair.add(new NameValuePair("startdate", CryptUtil.encrypt(startdate, apptoken)));
			listNameValuePair.add(new NameValuePair("enddate", CryptUtil.encrypt(enddate, apptoken)));
			listNameValuePair.add(new NameValuePair("schoolname", CryptUtil.encrypt(schoolname, apptoken)));
			listNameValuePair.add(new NameValuePair("teaname", CryptUtil.encrypt(teaname, apptoken)));
			// count is always sent as "0".
			listNameValuePair.add(new NameValuePair("count", CryptUtil.encrypt(String.valueOf(0), apptoken)));
			
			// The signed text joins the plain values with "&" in a fixed order and leaves out
			// count. For example, xn=x, xq=y and the empty class code give
			// "x&y&&start&end&school&teacher".
			String strKey = UserInfoData.initInstance(context).signWithSecret(xn + "&" + xq + "&" + classcode + "&" + startdate + "&" + enddate + "&" + schoolname + "&" + teaname);
			listNameValuePair.add(new NameValuePair("strKey", strKey));
		} catch (Exception e) {
			e.printStackTrace();
		}
		String namespace = "http://service.jw.com/";
		String url = ServerConfig.getServerUrl(context) + "/zftal-mobile/webservice/jw/EducationalPortXMLService";
		String methodName = "GetIAllCourseSchedule1";
		
		// The fields are assigned before this call, so handleResult can already reach the
		// callback.
		sendRequest(namespace, methodName, url, listNameValuePair, context);
	}
	
	/**
	 * The passed message is discarded, and the user always sees the same resource string.
	 */
	protected void showError(String errorMsg) {
		Context context = this.context;
		errorMsg = context.getString(R.string.str_tv_get_data_err_text);
		callback.showError(errorMsg);
	}
	
	@Override
	public void handleResult(String result, boolean failed) {
		// A response counts as failed when the flag is set, when it is null, or when it equals the
		// server's fixed error literal.
		if (failed || result == null || result.equals("执行错误")) {
			showError(ErrorHandler.getMessage(result, failed));
		} else {
			try {
				// The parse result is not used here. The callback receives the static
				// CourseItem.courseList instead.
				CourseParser.parse(result);
				callback.showCourses(CourseItem.courseList);
			} catch (DocumentException e) {
				e.printStackTrace();
				ErrorHandler.handle(e, this);
				showError(e.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
				ErrorHandler.handle(e, this);
				showError(e.getMessage());
			}
		}
	}
}
